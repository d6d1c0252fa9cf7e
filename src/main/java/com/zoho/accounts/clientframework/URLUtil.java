/*
 * Builds the accounts-server URLs the SDK calls: the browser authorize page, the remote-auth page,
 * and the token, native-token and revoke endpoints. Each is the base URL from IAMClientSDK plus a
 * /clientoauth/v2/ path containing a portal ID. Variants without a portal argument take that ID
 * from the IAMClientSDK singleton, while the ForPortalID variants use the one passed in. The
 * authorize URL gets its query through appendParamMap, which lets Uri.Builder encode each value,
 * while the remote-auth URL and extra string parameters are concatenated as they are. The FromXML
 * helpers look up Android string resources by name and return null when the ID is 0.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

class URLUtil {

    private static final String TAG = "URLUtil";

    static String getIAMOAuthURL(Context context, String csrfState, Map<String, String> additionalParams) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(context);
        String pathString = "/clientoauth/v2/" + iamSdk.getPortalID() + "/mobile/auth?";
        String authorizeURL = getAccountsURL(context) + pathString;

        HashMap<String, String> tokenURLParamMap = getIAMOAuthURLParamMap(context, csrfState);
        // Extra params are added after the defaults, so an entry with the same key, such as state
        // or scope, replaces the default value.
        if (additionalParams != null && !additionalParams.isEmpty()) tokenURLParamMap.putAll(additionalParams);

        authorizeURL = URLUtil.appendParamMap(authorizeURL, tokenURLParamMap);
        return authorizeURL;
    }

    static String getIAMOAuthURL(Context context, String csrfState, String additionalParams) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(context);
        return getIAMOAuthURLForPortalID(context, csrfState, additionalParams, iamSdk.getPortalID());
    }

    static String getIAMOAuthURLForPortalID(Context context, String csrfState, String additionalParams, String portalID) {
        String pathString = "/clientoauth/v2/" + portalID + "/mobile/auth?";
        String authorizeURL = getAccountsURL(context) + pathString;

        HashMap<String, String> tokenURLParamMap = getIAMOAuthURLParamMap(context, csrfState);
        authorizeURL = URLUtil.appendParamMap(authorizeURL, tokenURLParamMap);

        // additionalParams must already be a query fragment such as k=v&k2=v2: it is joined with
        // '&' as is, so it cannot replace a default, and a repeated key appears twice in the
        // query.
        if (additionalParams != null) {
            authorizeURL += "&" + additionalParams;
        }
        return authorizeURL;
    }

    /**
     * Every authorize request asks for response_type code with access_type offline, and carries
     * csrfState as state. Being a HashMap, the order of these parameters in the final query is not
     * fixed.
     */
    private static HashMap<String, String> getIAMOAuthURLParamMap(Context context, String csrfState) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(context);
        HashMap<String, String> tokenURLParamMap = new HashMap<>();
        tokenURLParamMap.put("scope", iamSdk.getScopes());
        tokenURLParamMap.put("client_id", iamSdk.getClientID());
        tokenURLParamMap.put("redirect_uri", URLUtil.getRedirectURL(context));
        tokenURLParamMap.put("response_type", "code");

        tokenURLParamMap.put("state", csrfState);
        tokenURLParamMap.put("access_type", "offline");
        tokenURLParamMap.put("newmobilepage", "true");
        tokenURLParamMap.put("forcelogout", "true");
        return tokenURLParamMap;
    }

    /**
     * This method returns authentication URL string for remote Zoho Accounts auth
     */

    static String getRemoteAuthURL(Context fromContext, String userToken) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(fromContext);
        return getRemoteAuthURLForPortalID(fromContext, userToken, iamSdk.getPortalID());
    }

    static String getRemoteAuthURLForPortalID(Context fromContext, String userToken, String portalID) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(fromContext);
        // Unlike the authorize URL, these values are joined without URL encoding, so each must
        // already be query-safe.
        String pathString = "/clientoauth/v2/" + portalID + "/mobile/remote/auth?scope="
                + iamSdk.getScopes() + "&client_id=" + iamSdk.getClientID()
                + "&grant_type=client_mobile_sso" + "&client_secret="
                + iamSdk.getClientSecret() + "&user_token=" + userToken;

        return getAccountsURL(fromContext) + pathString;
    }

    /**
     * This method returns URL string for Zoho Accounts token request
     * @param context
     * @return URL for Zoho Accounts Token
     */
    static String getIAMOAuthTokenURL(Context context) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(context);
        return getIAMOAuthTokenURLForPortalID(context, iamSdk.getPortalID());
    }

    static String getIAMOAuthTokenURLForPortalID(Context context, String portalID) {
        String pathString = "/clientoauth/v2/" + portalID + "/token";
        return getAccountsURL(context) + pathString;
    }

    static String getIAMOGoogleNativeSigninURL(Context context) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(context);
        String pathString = "/clientoauth/v2/" + iamSdk.getPortalID() + "/native/token";
        return getAccountsURL(context) + pathString;
    }


    static String getIAMRevokeURL(Context context) {
        // Appends /revoke to the token endpoint, giving the base URL plus
        // /clientoauth/v2/<portal>/token/revoke.
        return getIAMOAuthTokenURL(context) + "/revoke";
    }

    static String getIAMRevokeURLForPortalID(Context context, String portalID) {
        return getIAMOAuthTokenURLForPortalID(context, portalID) + "/revoke";
    }

    static String getAccountsURL(Context fromContext) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(fromContext);
        return iamSdk.getAccountsPortalBaseUrl();
    }

    static String getAccountsURLFromXML(Context fromContext) {
        // A resource ID of 0 is taken to mean no string of that name, and null is returned.
        int urlID = Util.getStringID("iam_portal_url", fromContext);
        if (urlID != 0) {
            return fromContext.getResources().getString(urlID);
        }
        return null;
    }

    static String getRedirectURL(Context fromContext) {
        IAMClientSDK iamSdk = IAMClientSDK.getInstance(fromContext);
        return iamSdk.getRedirUrl();
    }

    static String getRedirectURLFromXML(Context fromContext) {
        int urlID = Util.getStringID("redir_url", fromContext);
        if (urlID != 0) {
            return fromContext.getResources().getString(urlID);
        }
        return null;
    }

    static String getFromXML(Context fromContext, String forKey) {
        int urlID = Util.getStringID(forKey, fromContext);
        if (urlID != 0) {
            return fromContext.getResources().getString(urlID);
        }
        return null;
    }

    public static String appendParamMap(String baseString, Map<String, String> params) {
        Uri uri = Uri.parse(baseString);
        return appendParamMap(uri, params).toString();
    }

    public static Uri appendParamMap(Uri baseUri, Map<String, String> params) {
        Uri.Builder builder = baseUri.buildUpon();

        if (params != null) {

            // Entries with a null key or null value are skipped rather than written as empty
            // parameters; appendQueryParameter encodes each key and value.
            for (String paramId : params.keySet()) {
                if (paramId != null && params.get(paramId) != null) {

                    builder.appendQueryParameter(paramId, params.get(paramId));
                }
            }
        }

        return builder.build();
    }
}
