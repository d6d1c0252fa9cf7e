package com.zoho.accounts.clientframework;

/**
 * The SDK's logger. Errors always go to logcat; debug and network lines only after
 * setDebugMode (IAMClientSDK.showLogs).
 */
class Log {

    private static final String TAG = "IAMSDK";

    private static boolean debugMode = false;

    static void setDebugMode() {
        debugMode = true;
    }

    static void e(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    static void d(String message) {
        if (debugMode) {
            android.util.Log.d(TAG, String.valueOf(message));
        }
    }

    static void networkLog(String message) {
        if (debugMode) {
            android.util.Log.d(TAG + "-NETWORK", String.valueOf(message));
        }
    }
}
