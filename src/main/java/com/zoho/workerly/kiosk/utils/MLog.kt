/*
 * Wraps android.util.Log; every method except showLargeLog checks DEBUG_MODE first, so with it
 * false they write nothing.
 */
package com.zoho.workerly.kiosk.utils

import android.util.Log

object MLog {

    val DEBUG_MODE = false

    fun i(tag: String?, msg: String) {
        if (DEBUG_MODE) {
            Log.i(tag, msg)
            showLargeLog(tag, msg)
        }
    }

    fun w(tag: String?, msg: String) {
        if (DEBUG_MODE) {
            Log.w(tag, msg)
        }
    }

    fun e(tag: String?, msg: String) {
        if (DEBUG_MODE) {
            Log.e(tag, msg)
        }
    }

    fun d(tag: String?, msg: String) {
        if (DEBUG_MODE) {
            Log.d(tag, msg)
        }
    }

    /**
     * The tag is the runtime simple class name of the object passed, so a String tag logs as
     * "String"; a null tag throws once DEBUG_MODE is on.
     */
    fun v(tag: Any?, msg: String) {
        if (DEBUG_MODE) {
            Log.v(tag!!.javaClass.simpleName, msg + "\n")
        }
    }

    /**
     * Does not check DEBUG_MODE itself. Splits into 1000-character chunks: 2500 characters log as
     * 0–1000, 1000–2000 and 2000–2500, while an exact multiple such as 2000 also logs a final
     * empty chunk.
     */
    fun showLargeLog(tag: String?, veryLongString: String) {
        val maxLogSize = 1000
        for (i in 0..veryLongString.length / maxLogSize) {
            val start = i * maxLogSize
            var end = (i + 1) * maxLogSize
            end = if (end > veryLongString.length) veryLongString.length else end
            Log.i(tag, veryLongString.substring(start, end))
        }
    }

    fun flowTracker(msg: String) {
        if (DEBUG_MODE)
            Log.v("FlowTracker", msg)
    }

    fun justChecking(msg: String) {
        if(DEBUG_MODE)
        Log.v("justChecking", msg)
    }

}
