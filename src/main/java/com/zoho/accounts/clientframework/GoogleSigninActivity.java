package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;

/**
 * Runs Google's sign-in for the client id in the "google client id" extra, then hands the Google
 * id token to IAMClientSDK, which exchanges it for an Accounts token and reports to the token
 * callback. A cancelled or failed Google sign-in is reported to that callback here.
 */
public class GoogleSigninActivity extends AppCompatActivity {
    private static final int REQUEST_GOOGLE_SIGN_IN = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while Google's screen is open: its result still comes back here.
            return;
        }
        String googleClientId = getIntent().getStringExtra(IAMConstants.GOOGLE_CLIENT_ID);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(googleClientId)
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) {
            return;
        }
        IAMErrorCodes error = null;
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            String idToken = account == null ? null : account.getIdToken();
            if (idToken != null) {
                IAMClientSDK.getInstance(this).getAuthTokenForNativeGoogle(idToken);
            } else {
                error = IAMErrorCodes.general_error;
            }
        } catch (ApiException e) {
            Log.e("Google sign-in failed: " + e.getStatusCode());
            error = e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                    ? IAMErrorCodes.user_cancelled : IAMErrorCodes.general_error;
        }
        IAMTokenCallback callback = IAMClientSDK.getTokenCallback();
        if (error != null && callback != null) {
            callback.onTokenFetchFailed(error);
        }
        finish();
    }
}
