package com.zoho.accounts.clientframework;

import android.content.Context;
import android.os.AsyncTask;

import com.zoho.accounts.clientframework.prefutil.NewSharedPref;

import java.util.Arrays;
import java.util.TreeSet;

import org.json.JSONObject;

/**
 * Holds the token loaded at construction and refreshes it over the network. A refresh updates this
 * same object and its stored copy.
 */
class AccountsHandler {

    private Context mContext;
    private IAMOAuth2Token currentToken = null;
    private static final long OFFSET_FOR_WMS = 7 * 60 * 1000; // For Refreshing 7 mins before the expiry time

    public AccountsHandler(Context context) {
        mContext = context;
        IAMClientSDK sdk = IAMClientSDK.getInstance(mContext);
        // Only the stored token for the SDK's current portal ID is loaded here.
        currentToken = new IAMOAuth2Token(new NewSharedPref(context).getFromStoredPref("com.zoho.accounts.data." + sdk.getPortalID(), "{}"));
        Log.d(currentToken.toString());
    }

    /**
     * To get the token on demand
     *
     * @param callback {@link IAMTokenCallback}
     */
    public void getAuthToken(IAMTokenCallback callback, boolean isTokenRefresh, boolean forWMS) {
        getAuthToken(currentToken.getScopes(), callback, isTokenRefresh, forWMS);
    }

    public void getAuthTokenForPortalID(IAMTokenCallback callback, boolean isTokenRefresh, boolean forWMS, String portalID) {
        getAuthTokenForPortalID(currentToken.getScopes(), callback, isTokenRefresh, forWMS, portalID);
    }

    /**
     * To get the token on demand for the given scopes
     *
     * @param callback {@link IAMTokenCallback}
     */
    public void getAuthToken(final String scopes, final IAMTokenCallback callback, final boolean isTokenRefresh, final boolean forWMS) {
        IAMClientSDK sdk = IAMClientSDK.getInstance(mContext);
        getAuthTokenForPortalID(scopes, callback, isTokenRefresh, forWMS, sdk.getPortalID());
    }

    /**
     * To get the token on demand for the given scopes and portalId
     *
     * @param callback        {@link IAMTokenCallback}
     */
    public void getAuthTokenForPortalID(final String scopes, final IAMTokenCallback callback, final boolean isTokenRefresh, final boolean forWMS, final String portalId) {
        if (callback != null) {
            callback.onTokenFetchInitiated();
        }
        String scopesTocheck = getOrderedScopes(scopes);
        // A network refresh runs only when forced or when the held token has expired. Otherwise
        // the held token is returned without a network call.
        if (isTokenRefresh || (currentToken != null && currentToken.hasExpired())) {
            AsyncTask<Void, Void, IAMToken> fetchToken = new AsyncTask<Void, Void, IAMToken>() {
                @Override
                protected IAMToken doInBackground(Void... params) {
                    IAMToken token = null;
                    try {
                        // currentToken itself is passed, so a successful refresh changes the token
                        // that later non-refresh calls return.
                        token = refreshAccessTokenForPortalID(currentToken, forWMS, portalId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure becomes a token with a null value and an error code taken
                        // from the exception message. onPostExecute uses the null value to choose
                        // onTokenFetchFailed.
                        token = new IAMToken(null, 0, Util.getErrorCode(e.getMessage()));
                    }
                    return token;
                }

                @Override
                protected void onPostExecute(IAMToken token) {
                    super.onPostExecute(token);
                    // trigger the call back in Main Thread
                    if (token.getToken() != null) {
                        if (callback != null) {
                            callback.onTokenFetchComplete(token);
                        }
                    } else {
                        if (callback != null) {
                            callback.onTokenFetchFailed(token.getStatus());
                        }
                    }
                }
            };
            fetchToken.execute();
        } else {
            // If the incoming scopes differ from current scopes, no token is returned
            if (scopes != null) {
                String currentScopes = getOrderedScopes(currentToken.getScopes());
                if (!currentScopes.equalsIgnoreCase(scopesTocheck)) {
                    //Failure no requested token is available
                    if (callback != null) {
                        callback.onTokenFetchFailed(IAMErrorCodes.invalid_scope);
                    }
                    return;
                }
            }
            if (callback != null) {
                callback.onTokenFetchComplete(new IAMToken(currentToken.getAuthToken(), currentToken.getMillisRemaining()));
            }
            return;
        }
    }

    /**
     * Normalises a comma-separated scope list so that order and duplicates don't matter: "b,a,b"
     * becomes "a,b". Input without a comma, including null, is returned unchanged, and entries are
     * not trimmed.
     */
    private String getOrderedScopes(String scopes) {
        if (scopes != null && scopes.contains(",")) {
            String[] scopesTocheckPre = scopes.split(",");
            StringBuilder scopesTocheckPreStr = new StringBuilder();
            TreeSet<String> scopesData = new TreeSet<>();
            scopesData.addAll(Arrays.asList(scopesTocheckPre));
            for (String myScope : scopesData) {
                scopesTocheckPreStr.append(",");
                scopesTocheckPreStr.append(myScope);
            }
            // Drops the comma that was added before the first entry.
            return scopesTocheckPreStr.toString().substring(1);
        }
        return scopes;
    }

    /**
     * To avoid a synchronous call in the Main Thread, this has to be called in a new thread.
     */
    IAMToken refreshAccessToken(IAMOAuth2Token oldToken, boolean forWMS) throws Exception {
        IAMClientSDK sdk = IAMClientSDK.getInstance(mContext);
        return refreshAccessTokenForPortalID(oldToken, forWMS, sdk.getPortalID());
    }

    /**
     * To avoid a synchronous call in the Main Thread, this has to be called in a new thread.
     */
    IAMToken refreshAccessTokenForPortalID(IAMOAuth2Token oldToken, boolean forWMS, String portalId) throws Exception {
        IAMClientSDK sdk = IAMClientSDK.getInstance(mContext);
        String refreshToken = oldToken.getRefreshToken();
        // If the old token is not having a refresh token, trigger the failure
        if (refreshToken == null) {
            throw new Exception(IAMErrorCodes.no_user.getName());
        }
        String postParameters = "client_id=" + sdk.getClientID()
                + "&client_secret=" + sdk.getClientSecret()
                + "&refresh_token=" + refreshToken
                + "&grant_type=" + "refresh_token";
        String newData = NetworkingUtil.connectToPOSTData(URLUtil.getIAMOAuthTokenURLForPortalID(mContext, portalId), postParameters).getResponse();
        // If the result is null or a server error, trigger the error code
        IAMToken latestToken;
        // A body that is not a JSON object throws here, and the background task reports that as a
        // failure.
        JSONObject response = new JSONObject(newData);
        String newAccessToken;
        if (response.has("access_token")) {
            newAccessToken = response.getString("access_token");
            long validUpto = calculateExpiry(response.getLong("expires_in"), forWMS);
            // oldToken keeps its refresh token and scopes. Only the access token and expiry change
            // before it is saved under this portal's key.
            oldToken.setAuthToken(newAccessToken);
            oldToken.setValidUpto(validUpto);
            // The new token is to be stored in the local preferences for future use.
            new NewSharedPref(mContext).setIntoStoredPref("com.zoho.accounts.data." + portalId, oldToken.toString());
            latestToken = new IAMToken(newAccessToken, validUpto);
        } else {
            String errorCode = "";
            if (response.has("error")) {
                errorCode = response.getString("error");
            }

            if (errorCode.equals(IAMErrorCodes.invalid_code.getName())) {
                // An invalid_code error revokes the session before the exception reaches the
                // caller.
                sdk.revoke(null);
            }
            // The message becomes the error code. It is empty when the response has no "error"
            // field.
            throw new Exception(errorCode);
        }
        return latestToken;
    }

    /**
     * With forWMS, 420000 ms (7 minutes) is subtracted. For example, expiresIn 3600000 at time T
     * gives T + 3180000; without forWMS it gives T + 3600000.
     */
    static long calculateExpiry(long expiresIn, boolean forWMS) {
        if (forWMS) {
            return System.currentTimeMillis() + (expiresIn - OFFSET_FOR_WMS);
        } else {
            return System.currentTimeMillis() + expiresIn;
        }
    }
}
