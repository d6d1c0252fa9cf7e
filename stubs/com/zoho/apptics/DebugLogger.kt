// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics

import android.util.Log
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.feedback.AppticsLogs

/**
 * The SDK's own log. Every line is kept in [AppticsLogs] (the logs a feedback can carry) and goes
 * to logcat when the project's settings turn logs on; errors always go to logcat.
 */
object DebugLogger {

    private const val TAG = "Apptics"

    fun debug(message: String) {
        AppticsLogs.add(message)
        if (Apptics.showLogs) Log.d(TAG, message)
    }

    fun error(message: String) {
        AppticsLogs.add(message)
        Log.e(TAG, message)
    }
}
