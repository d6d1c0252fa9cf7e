package com.zoho.accounts.clientframework;

import android.content.Context;
import android.net.Uri;

/**
 * Small helpers shared by the SDK: error-code lookup, URL encoding and resource lookup by name.
 */
class Util {

    /**
     * The error code named by a server "error" value or an exception message. Null, empty and
     * unknown values give general_error.
     */
    static IAMErrorCodes getErrorCode(String error) {
        if (error == null || error.isEmpty()) {
            return IAMErrorCodes.general_error;
        }
        try {
            return IAMErrorCodes.valueOf(error);
        } catch (IllegalArgumentException e) {
            return IAMErrorCodes.general_error;
        }
    }

    /**
     * Percent-encodes one URL component. Letters, digits and "-_.!~*'()" stay as they are, so
     * portal ids, client ids and secrets made of those read the same encoded and raw (the stored
     * token's key uses the raw portal id). Null stays null.
     */
    static String encode(String value) {
        if (value == null) {
            return null;
        }
        return Uri.encode(value);
    }

    /**
     * Encodes each key and value of "k=v&k2=v2" text, keeping the "=" and "&" separators.
     */
    static String encodeParams(String params) {
        if (params == null || params.isEmpty()) {
            return params;
        }
        StringBuilder encoded = new StringBuilder();
        for (String pair : params.split("&")) {
            if (encoded.length() > 0) {
                encoded.append('&');
            }
            int equals = pair.indexOf('=');
            if (equals < 0) {
                encoded.append(Uri.encode(pair));
            } else {
                encoded.append(Uri.encode(pair.substring(0, equals)))
                        .append('=')
                        .append(Uri.encode(pair.substring(equals + 1)));
            }
        }
        return encoded.toString();
    }

    /**
     * The app's colour resource of that name, or 0 when there is none.
     */
    static int getColorID(String name, Context context) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    /**
     * The app's string resource of that name, or 0 when there is none.
     */
    static int getStringID(String name, Context context) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
