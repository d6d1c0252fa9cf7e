/*
 * Holds the string keys that the SDK shares between intents, stored preferences, token JSON and
 * request headers, so that whatever writes a value and whatever reads it use the same key.
 */
package com.zoho.accounts.clientframework;

/**
 * Class to hold all the Constants used anywhere in SDK
 */

public class IAMConstants {

    // Constants for SDK

    public static final String EXTRA_URL = "com.zoho.accounts.url";

    public static final String EXTRA_COLOR = "com.zoho.accounts.color";

    /**
     * Stored-preference key prefix for a portal's token JSON, joined as DATA + "." + portal ID;
     * flush passes it as a partial key to clear the token data.
     */
    public static final String DATA = "com.zoho.accounts.data";

    public static final String GOOGLE_CLIENT_ID = "google client id";

    public static final String SERVICE_URL = "serviceurl";

    public static final String IAM_CID = "IAM_CID";

    /**
     * JSON field names in the token response; EXPIRES_IN is rewritten to an absolute time before
     * the JSON is stored.
     */
    public static final String ACCESS_TOKEN = "access_token";

    public static final String EXPIRES_IN = "expires_in";

    public static final String REFRESH_TOKEN = "refresh_token";

    public static final String ERROR = "error";

    public static final String CODE = "code";

    public static final String SCOPES = "scopes";

    public static final String TOKEN_TYPE = "token_type";

    public static final String IS_CUSTOM_WEB_VIEW = "is_custom_web_view";

    // Common "while hitting API's" constants

    static final String BEARER = "Bearer ";

    /**
     * Header name sent with BEARER + JWT in native Google sign-in.
     */
    static final String AUTHORIZATION = "authorization";
}
