package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zoho.accounts.clientframework.prefutil.NewSharedPref;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/*
* All the public APIs required by the client application will be present here
* */
public class IAMClientSDK {

    private static IAMClientSDK mInstance;

    private Context mContext;

    private String accountsPortalBaseUrl;

    private String redirUrl;

    private String clientID;

    private String clientSecret;

    private String portalID;

    private String scopes;

    private static IAMTokenCallback tokenCallback;

    private static ChromeTabActivity chromeTabActivity;

    private IAMClientSDK(Context mContext) {

        this.mContext =  mContext;

    }


    public String getAccountsPortalBaseUrl() {
        return accountsPortalBaseUrl;
    }

    public String getRedirUrl() {
        return redirUrl;
    }

    public void setAccountsPortalBaseUrl(String accountsPortalBaseUrl) {
        this.accountsPortalBaseUrl = accountsPortalBaseUrl;
    }

    public void setRedirUrl(String redirUrl) {
        this.redirUrl = redirUrl;
    }

    /*
    * To get SDK instance where you can configure with dynamic client ID and client Secret
    * also, this instance allows access to all the public API's available in the SDK
    * */
    public static IAMClientSDK getInstance(Context mContext) {

        if (mInstance == null) {
            mInstance = new IAMClientSDK(mContext);
        } else {
            mInstance.setContext(mContext);
        }

        return mInstance;
    }

    /**
     *
     * To get OAuth URL to which client needs to redirect
     *
     * @param scopes scopes for which token needs to be generated
     *
     * @return Completed OAuth URL
     * */
    public String getIAMAuthUrl(String scopes) {

        String state = new String(Base64.encode(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT));

        if (state.length() > 20) {
            state = state.substring(0, 20);
        }

        return URLUtil.getIAMOAuthURLForPortalID(mContext, state, scopes, getPortalID());
    }


    public String getIAMAuthUrlForPortalID(String scopes, String portalId) {

        String state = new String(Base64.encode(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT));

        if (state.length() > 20) {
            state = state.substring(0, 20);
        }

        return URLUtil.getIAMOAuthURLForPortalID(mContext, state, scopes, portalId);
    }


    /**
     *
     * To check if user session available or not
     *
     *
     * @return boolean whether user exists or not
     * */
    public boolean isUserSignedIn() {

        NewSharedPref pref = new NewSharedPref(mContext);

        String token = pref.getFromStoredPref(IAMConstants.DATA + "." + getPortalID(), null);

        return token != null;
    }


    public boolean isUserSignedInForPortalID(String portalId) {

        NewSharedPref pref = new NewSharedPref(mContext);

        String token = pref.getFromStoredPref(IAMConstants.DATA+"."+portalId, null);

        return token != null;
    }


    /**
     * Creates a Chrome tab session (or) custom webview for OAuth login
     *
     * @param context           Context of the current activity
     * @param tokenCallback     Which has callback methods
     * @param scopes            Scopes for which token needs to be generated
     * */
    public void presentLoginScreen(Context context, IAMTokenCallback tokenCallback, String scopes) {

        presentLoginScreenForPortalID(context,tokenCallback,scopes,Color.BLACK, getPortalID());
    }


    /**
     * Creates a Chrome tab session (or) custom webview for OAuth login
     *
     * @param context           Context of the current activity
     * @param tokenCallback     Which has callback methods
     * @param scopes            Scopes for which token needs to be generated
     * @param color             toolbar color of the web page
     * */
    public void presentLoginScreen(Context context, IAMTokenCallback tokenCallback, String scopes, int color) {

        presentLoginScreenForPortalID(context,tokenCallback, scopes, color, getPortalID());
    }


    /**
     * Creates a Chrome tab session (or) custom webview for OAuth login
     *
     * @param context           Context of the current activity
     * @param tokenCallback     Which has callback methods
     * @param scopes            Scopes for which token needs to be generated
     * @param color             toolbar color of the web page
     * @param portalId          To which portal needs to be logged in
     * */
    public void presentLoginScreenForPortalID(Context context, IAMTokenCallback tokenCallback, String scopes, int color, String portalId) {

        setTokenCallback(tokenCallback);

        String state = new String(Base64.encode(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT));

        if (state.length() > 20) {
            state = state.substring(0, 20);
        }

        String oAuthUrl = URLUtil.getIAMOAuthURLForPortalID(mContext, state, scopes, portalId);

        Intent chromeIntent = new Intent(context, ChromeTabActivity.class);

        chromeIntent.putExtra(IAMConstants.EXTRA_URL, oAuthUrl);

        chromeIntent.putExtra(IAMConstants.EXTRA_COLOR, color);

        chromeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(chromeIntent);
    }


    /**
     * Creates a Chrome tab session (or) custom webview for OAuth login with the given URL params
     *
     * @param context           Context of the current activity
     * @param tokenCallback     Which has callback methods
     * @param color             toolbar color of the web page
     * @param params            params used to build the OAuth URL
     * */
    public void presentLoginScreen(Context context, IAMTokenCallback tokenCallback, int color, Map<String, String> params) {

        setTokenCallback(tokenCallback);

        String state = new String(Base64.encode(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT));

        if (state.length() > 20) {
            state = state.substring(0, 20);
        }

        String oAuthUrl = URLUtil.getIAMOAuthURL(mContext, state, params);

        Intent chromeIntent = new Intent(context, ChromeTabActivity.class);

        chromeIntent.putExtra(IAMConstants.EXTRA_URL, oAuthUrl);

        chromeIntent.putExtra(IAMConstants.EXTRA_COLOR, color);

        chromeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(chromeIntent);
    }


    /**
     * Opens the given signup URL, which continues to OAuth login once signup completes
     *
     * @param context           Context of the current activity
     * @param tokenCallback     Which has callback methods
     * @param signupUrl         URL of the signup page
     * @param color             toolbar color of the web page
     * @param params            extra params appended to the signup URL
     * */
    public void presentCustomSignup(Context context, IAMTokenCallback tokenCallback, String signupUrl, int color, Map<String, String> params) {

        setTokenCallback(tokenCallback);

        HashMap<String, String> signupParams = new HashMap<>();

        if (params != null) {
            signupParams.putAll(params);
        }

        String state = new String(Base64.encode(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT));

        if (state.length() > 20) {
            state = state.substring(0, 20);
        }

        signupParams.put(IAMConstants.SERVICE_URL, URLUtil.getIAMOAuthURL(mContext, state, params));

        signupParams.put(IAMConstants.IAM_CID, getClientID());

        String url = URLUtil.appendParamMap(signupUrl, signupParams);

        Intent chromeIntent = new Intent(context, ChromeTabActivity.class);

        chromeIntent.putExtra(IAMConstants.EXTRA_URL, url);

        chromeIntent.putExtra(IAMConstants.EXTRA_COLOR, color);

        chromeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(chromeIntent);
    }


    /**
     * Starts the Google sign-in screen
     *
     * @param tokenCallback IAMTokenCallback to know oAuth success
     * @param context       Current activity
     * @param clientID      Google client ID
     * */
    public void presentGoogleAccount(IAMTokenCallback tokenCallback, Activity context, String clientID) {

        setTokenCallback(tokenCallback);

        Intent googleIntent = new Intent(context, GoogleSigninActivity.class);

        googleIntent.putExtra(IAMConstants.GOOGLE_CLIENT_ID, clientID);

        context.startActivity(googleIntent);
    }

    /**
     *
     * to generate token using json web token available with client application or external web site
     *
     * @param jwt JSON web token which contains user information
     * @param tokenCallback callback for token fetch result
     * */
    public void getRemoteToken(String jwt, IAMTokenCallback tokenCallback) {

        getRemoteTokenForPortalID(jwt, tokenCallback, getPortalID());
    }


    /**
     * Creates a Chrome tab session (or) custom webview with the given URL
     *
     * @param context           Context of the current activity
     * @param oAuthURL          URL to be rendered in Customtab or WebView
     * @param tokenCallback     Which has callback methods
     * @param color             Color of the ToolBar
     * */
    public void startChromeTab(Context context, String oAuthURL, int color, IAMTokenCallback tokenCallback) {

        setTokenCallback(tokenCallback);

        Intent chromeIntent = new Intent(context, ChromeTabActivity.class);

        chromeIntent.putExtra(IAMConstants.EXTRA_URL, oAuthURL);

        chromeIntent.putExtra(IAMConstants.EXTRA_COLOR, color);

        chromeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(chromeIntent);
    }

    /**
     * to generate token using json web token available with client application or external web site
     *
     * @param jwt           JSON web token which contains user information
     * @param callback      callback for token fetch result
     * @param portalId      To which one has to login
     * */
    public void getRemoteTokenForPortalID(final String jwt, final IAMTokenCallback callback, final String portalId) {

        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPostExecute(String accessToken) {
                super.onPostExecute(accessToken);

                IAMToken token = null;
                if (accessToken != null) {
                    token = new IAMToken(accessToken, -1);
                    callback.onTokenFetchComplete(token);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                callback.onTokenFetchInitiated();
            }

            @Override
            protected String doInBackground(Void... params) {

                String remoteAuthURL = URLUtil.getRemoteAuthURLForPortalID(mContext, jwt, portalId);

                NetworkingUtil.Response httpResponse = NetworkingUtil.connectToPOSTData(remoteAuthURL, null, null);

                try {

                    JSONObject jObj = new JSONObject(httpResponse.getResponse());

                    if (jObj.has("access_token") && jObj.has("refresh_token")) {
                        long expiry = jObj.getLong("expires_in");
                        expiry = expiry + System.currentTimeMillis();
                        jObj.put("expires_in", expiry);
                        jObj.put("scopes", getScopes());

                        String authToken = jObj.getString("access_token");

                        NewSharedPref pref = new NewSharedPref(mContext);

                        pref.setIntoStoredPref(IAMConstants.DATA+"."+portalId, jObj.toString());

                        return authToken;
                    }

                    if (jObj.has(IAMConstants.ERROR)) {
                        String errorString = jObj.getString(IAMConstants.ERROR);

                        IAMErrorCodes error = Util.getErrorCode(errorString);

                        callback.onTokenFetchFailed(error);
                    }
                } catch (JSONException e) {
                    IAMErrorCodes errorCode = IAMErrorCodes.general_error;
                    callback.onTokenFetchFailed(errorCode);
                } catch (Exception e) {
                    IAMErrorCodes errorCode = IAMErrorCodes.NETWORK_ERROR;
                    callback.onTokenFetchFailed(errorCode);
                }

                return null;
            }
        }.execute();
    }


    /*
     * To get access token
     *
     * @param callback to get SDK callback methods
     *
     * */
    public void getToken(IAMTokenCallback callback) {


        new AccountsHandler(mContext).getAuthToken(callback, false, false);
    }


    public void checkAndLogout(final CheckAndLogoutCallback checkAndLogoutCallback) {

        new AccountsHandler(mContext).getAuthToken(new IAMTokenCallback() {
            @Override
            public void onTokenFetchInitiated() {

            }

            @Override
            public void onTokenFetchComplete(IAMToken token) {

                checkAndLogoutCallback.retainUser(IAMErrorCodes.OK);
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes error) {

                checkAndLogout(error,checkAndLogoutCallback);
            }
        }, true, false);
    }

    protected void checkAndLogout(IAMErrorCodes error, CheckAndLogoutCallback checkAndLogoutCallback) {

        if (error != null) {

            if (IAMErrorCodes.invalid_code.equals(error)) {

                revoke(new OnLogoutListener() {
                    @Override
                    public void onLogoutFailed() {

                    }

                    @Override
                    public void onLogoutSuccess() {

                    }
                });

                checkAndLogoutCallback.logoutUser();

            } else {
                checkAndLogoutCallback.retainUser(error);
            }

        } else {
            checkAndLogoutCallback.retainUser(error);
        }
    }

    /*
     * To get access token
     *
     * @param callback to get SDK callback methods
     * @param portalId to which portal token needs to be generated
     *
     * */
    public void getTokenForPortalID(IAMTokenCallback callback, String portalId) {

        AccountsHandler handler = new AccountsHandler(mContext);

        handler.getAuthTokenForPortalID(callback, false, false, portalId);
    }


    /*
     * To get access token
     *
     * @param jwt JSON web token which contains user information
     * @param callback to get SDK callback methods
     *
     * */
    public void getToken(String jwt, IAMTokenCallback callback) {


        new AccountsHandler(mContext).getAuthToken(jwt, callback, false, false);
    }


    /**
     * To get access token
     *
     * @param jwt JSON web token which contains user information
     * @param callback to get SDK callback methods
     * @param portalId portalId for which token needs to be fetched
     *
     * */
    public void getTokenForPortalID(String jwt, IAMTokenCallback callback, String portalId) {

        new AccountsHandler(mContext).getAuthTokenForPortalID(jwt, callback, false, false, portalId);
    }


    /*
     * To get access token for WMS
     *
     * @param callback to get SDK callback methods
     *
     * */
    public void getTokenForWMS(IAMTokenCallback callback) {

        new AccountsHandler(mContext).getAuthToken(callback, false, true);
    }


    /*
     * To get access token for WMS
     *
     * @param callback to get SDK callback methods
     * @param portalId to which one has to login
     *
     * */
    public void getTokenForWMS(IAMTokenCallback callback, String portalId) {

        new AccountsHandler(mContext).getAuthTokenForPortalID(callback, false, true, portalId);
    }

    /*
     * To get access token for WMS
     *
     * @param jwt JSON web token which contains user information
     * @param callback to get SDK callback methods
     * @param portalId to which one has to login
     *
     * */
    public void getTokenForWMS(String jwt, IAMTokenCallback callback, String portalId) {

        new AccountsHandler(mContext).getAuthTokenForPortalID(jwt, callback, false, true, portalId);
    }


    void getAuthTokenForNativeGoogle(final String jwtToken) {

        new AsyncTask<String, String, Void>() {

            @Override
            protected Void doInBackground(String... arg0) {

                try {

                    Map<String, String> headers = new HashMap<>();
                    headers.put(IAMConstants.AUTHORIZATION, IAMConstants.BEARER + jwtToken);

                    String param = "grant_type=native_mobile_token" + "&client_id=" + clientID + "&redirect_uri="
                            + redirUrl + "&client_secret=" + clientSecret + "&scope=" + scopes;

                    NetworkingUtil.Response httpResponse = NetworkingUtil.connectToPOSTData(URLUtil.getIAMOGoogleNativeSigninURL(mContext), param, headers);

                    checkJsonAndLoginCallback(httpResponse, tokenCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(e.getMessage());
                    if (tokenCallback != null) {
                        IAMErrorCodes errorcodes = Util.getErrorCode(e.getMessage());
                        tokenCallback.onTokenFetchFailed(errorcodes);
                    }
                }

                return null;
            }
        }.execute();
    }

    private void fetchOauthAndLogin(String code, String clientID, String clientSecret, String redirectURI) {

        fetchOauthAndLoginForPortalID(code,clientID, clientSecret, redirectURI,getPortalID());
    }

    private void fetchOauthAndLoginForPortalID(final String code, final String clientID, final String clientSecret, final String redirectURI, final String portalID) {

        AsyncTask<String, String, NetworkingUtil.Response> task = new AsyncTask<String, String, NetworkingUtil.Response>() {

            @Override
            protected NetworkingUtil.Response doInBackground(String... params) {

                String param = "client_id=" + clientID + "&redirect_uri=" + redirectURI + "&" +
                        "client_secret=" + clientSecret + "&code=" + code + "&grant_type=authorization_code";

                String urlTxt = URLUtil.getIAMOAuthTokenURLForPortalID(mContext,portalID);

                return NetworkingUtil.connectToPOSTData(urlTxt, param);
            }

            @Override
            protected void onPostExecute(NetworkingUtil.Response response) {
                super.onPostExecute(response);

                checkJsonAndLoginCallback(response, tokenCallback);
            }
        };

        task.execute();
    }

    private void checkJsonAndLoginCallback(NetworkingUtil.Response response, IAMTokenCallback tokenCallback) {

        try {

            JSONObject jObj = new JSONObject(response.getResponse());

            if (jObj.has(IAMConstants.ACCESS_TOKEN) && jObj.has(IAMConstants.REFRESH_TOKEN)) {

                long time = jObj.getLong(IAMConstants.EXPIRES_IN);

                time = AccountsHandler.calculateExpiry(time, true);

                jObj.put(IAMConstants.EXPIRES_IN, time);

                jObj.put(IAMConstants.SCOPES, getScopes());

                IAMOAuth2Token iamOAuth2Token = new IAMOAuth2Token(jObj.toString());

                NewSharedPref pref = new NewSharedPref(mContext);

                pref.setIntoStoredPref(IAMConstants.DATA+"."+portalID, jObj.toString());

                if (tokenCallback != null) {
                    tokenCallback.onTokenFetchComplete(new IAMToken(iamOAuth2Token.getAuthToken(), iamOAuth2Token.getMillisRemaining()));
                }


            } else {

                IAMErrorCodes errorcodes;

                if (jObj.has(IAMConstants.ERROR)) {
                    errorcodes = Util.getErrorCode(jObj.getString(IAMConstants.ERROR));
                }
                else {
                    errorcodes = IAMErrorCodes.general_error;
                }

                if (tokenCallback != null) {
                    tokenCallback.onTokenFetchFailed(errorcodes);
                }
            }
        } catch (JSONException e) {
            IAMErrorCodes errorcodes = Util.getErrorCode(e.getMessage());

            if (tokenCallback != null) {
                tokenCallback.onTokenFetchFailed(errorcodes);
            }

        } catch (Exception e) {
            if (tokenCallback != null) {
                tokenCallback.onTokenFetchFailed(IAMErrorCodes.general_error);
            }
        }
    }

    public void handleRedirection(Activity act) {

        if (tokenCallback != null)
            tokenCallback.onTokenFetchInitiated();

        Intent iamIntent = act.getIntent();

        if (iamIntent != null) {

            Uri data = iamIntent.getData();
            if (data != null) {

                Log.e(data.toString());

                String error = data.getQueryParameter(IAMConstants.ERROR);

                if (error == null) {

                    String code = data.getQueryParameter(IAMConstants.CODE);

                    fetchOauthAndLogin(code, getClientID(), clientSecret, URLUtil.getRedirectURL(act));

                } else if (tokenCallback != null) {
                    IAMErrorCodes errorCode = Util.getErrorCode(error);

                    tokenCallback.onTokenFetchFailed(errorCode);
                }

                if (chromeTabActivity != null)
                    chromeTabActivity.finishActivity();

                Boolean webView = getIsCustomWebView(false);

                if (!webView) {

                    act.finish();

                }
            }
        }
    }

    /*
     * Revoke refresh token from zoho accounts, caller will be called back with log out status
     *
     * @param act activity used to sign out of Google
     * @param googleClientId Google client ID, null when no Google sign out is needed
     * @param logoutStatus to get result in call back methods {@link OnLogoutListener}
     * */
    public void revoke(final Activity act, final String googleClientId, final OnLogoutListener logoutStatus) {

        revokeForPortalID(act, googleClientId, getPortalID(), logoutStatus);
    }

    /*
    * Revoke refresh token from zoho accounts, caller will be called back with log out status
    *
    * @param logoutStatus to get result in call back methods {@link OnLogoutListener}
    * */
    public void revoke(final OnLogoutListener logoutStatus) {

        revokeForPortalID(null, null, getPortalID(), logoutStatus);
    }

    private void revokeForPortalID(final Activity act, final String googleClientId, final String portalID, final OnLogoutListener logoutStatus) {

        NewSharedPref pref = new NewSharedPref(mContext);

        if (isUserSignedIn()) {

            String jsonString = pref.getFromStoredPref(IAMConstants.DATA+"."+portalID);

            final IAMOAuth2Token oauthToken = new IAMOAuth2Token(jsonString);

            new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... token) {

                    try {

                        String refToken = token[0];

                        String revokeURL = URLUtil.getIAMRevokeURLForPortalID(mContext,portalID);

                        String param = "token=" + refToken;

                        NetworkingUtil.Response httpResponse = NetworkingUtil.connectToGETData(revokeURL, param, null);

                        return httpResponse.getResponse();
                    } catch (Exception e) {

                        return null;
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    if (s != null) {

                        if (googleClientId != null) {
                            revokeGoogleAccount(act, googleClientId, logoutStatus);
                        } else if (logoutStatus != null) {
                            logoutStatus.onLogoutSuccess();
                        }

                        pref.setIntoStoredPref(IAMConstants.DATA+"."+portalID, null);
                    } else {
                        if (logoutStatus != null)
                            logoutStatus.onLogoutFailed();
                    }
                }

            }.execute(oauthToken.getRefreshToken());
        } else {
            Log.e("No user to revoke");

            if (logoutStatus != null) {
                logoutStatus.onLogoutFailed();
            }
        }
    }

    private void revokeGoogleAccount(Activity act, String googleSigninClientId, final OnLogoutListener listener) {

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(googleSigninClientId)
                .build();

        GoogleSignInClient mGoogleSigninClient = GoogleSignIn.getClient(act, gso);

        mGoogleSigninClient.signOut().addOnCompleteListener(act, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (listener != null) {
                    listener.onLogoutSuccess();
                }
            }
        });
    }

    public String getClientSecret() {
        return Util.encode(clientSecret);
    }

    /*
    * Initialize SDK with proper accounts-web endpoint instance and the portal ID
    *
    * @param accountsURL URL from which IAM components will be fetched
    * @param redirURL configured with the service in IAM Connections for oAuth login
    * @param CID Client ID fetched from IAM connections screen
    * @param clientSecret Client Secret fetched from IAM connections screen
    * @param portalID portal ID fetched from the developer console
    * @param scopes scopes for which token needs to be generated
    *
    * */
    public void init(String accountsURL, String redirURL, String CID, String clientSecret, String portalID, String scopes) {

        setAccountsPortalBaseUrl(accountsURL);
        setRedirUrl(redirURL);
        setClientID(CID);
        setClientSecret(clientSecret);
        setPortalID(portalID);
        setScopes(scopes);

        NewSharedPref pref = new NewSharedPref(mContext);

        pref.migrateToMultiPortalIfNeeded();
    }

    /*
     * Initialize SDK with accounts URL and redirect URL from XML resources
     *
     * @param CID Client ID fetched from IAM connections screen
     * @param clientSecret Client Secret fetched from IAM connections screen
     * @param portalID portal ID fetched from the developer console
     * @param scopes scopes for which token needs to be generated
     *
     * */
    public void init(String CID, String clientSecret, String portalID, String scopes) {

        init(URLUtil.getAccountsURLFromXML(mContext), URLUtil.getRedirectURLFromXML(mContext), CID, clientSecret, portalID, scopes);
    }

    /*
     * Initialize SDK with values from XML resources
     *
     * @param scopes scopes for which token needs to be generated
     * */
    public void init(String scopes) {

        init(URLUtil.getFromXML(mContext, "iam_portal_url"), URLUtil.getFromXML(mContext, "redir_url"),
                URLUtil.getFromXML(mContext, "c_id"), URLUtil.getFromXML(mContext, "c_secret"),
                URLUtil.getFromXML(mContext, "c_portal"), scopes);
    }

    /*
     * Configure to use customWebView
     *
     * @param isCustomWebView Boolean value to configure
     *
     * */
    public void setIsCustomWebView(Boolean isCustomWebView) {

        NewSharedPref pref = new NewSharedPref(mContext);

        pref.setBooleanIntoStoredPref(IAMConstants.IS_CUSTOM_WEB_VIEW, isCustomWebView);
    }

    /**
     * Retrieve whether to use customWebView or not
     *
     * @param defaultIsCustomWebView Boolean value Default value to hold when the val is not available
     *
     * @return Boolean value to configure
     *
     * */
    public Boolean getIsCustomWebView(Boolean defaultIsCustomWebView) {

        NewSharedPref pref = new NewSharedPref(mContext);

        return pref.getBooleanFromStoredPref(IAMConstants.IS_CUSTOM_WEB_VIEW, defaultIsCustomWebView);
    }


    /*
     * Flush all the user data and resets SDK
     * flush() Should be called when making the logout API call from web
     *
     * */
    public void flush() {

        setClientID(null);
        setClientSecret(null);
        setPortalID(null);
        setScopes(null);

        NewSharedPref pref = new NewSharedPref(mContext);

        pref.setIntoStoredPrefWithPartialKey(IAMConstants.DATA, null);
    }

    public void setClientID(String mCID) {
        IAMClientSDK.mInstance.clientID = mCID;
    }

    public void setClientSecret(String mClientSecret) {
        IAMClientSDK.mInstance.clientSecret = mClientSecret;
    }

    public void setPortalID(String mPortalID) {
        IAMClientSDK.mInstance.portalID = mPortalID;
    }

    public void setScopes(String scopes) {
        IAMClientSDK.mInstance.scopes = scopes;
    }

    public String getPortalID() {
        return Util.encode(mInstance.portalID);
    }

    public String getClientID() {
        return Util.encode(mInstance.clientID);
    }

    public String getScopes() {
        return mInstance.scopes;
    }


    public static void showLogs() {
        Log.setDebugMode();
    }

    public static IAMTokenCallback getTokenCallback() {
        return tokenCallback;
    }

    /*
    * to set Chrome Tab activity to finish(), once user get redirected
    *
    * */
    static void setChromeTabActivity(ChromeTabActivity chromeTabActivity) {
        IAMClientSDK.chromeTabActivity = chromeTabActivity;
    }

    private void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public static void setTokenCallback(IAMTokenCallback tokenCallback) {
        IAMClientSDK.tokenCallback = tokenCallback;
    }

    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed();
    }
}
