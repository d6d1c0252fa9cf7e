// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.analytics

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.currentTime
import org.json.JSONObject

/**
 * Records each event as one JSON line in files/apptics/events.jsonl:
 * {"event", "time", "sessionstarttime", "screen"[, "user"]}.
 */
object AppticsEvents {

    internal const val EVENTS_FILE = "events.jsonl"

    @Synchronized
    fun addEvent(event: String) {
        if (!Apptics.isInitialized) {
            DebugLogger.error("AppticsEvents - $event not recorded: the SDK was not initialised.")
            return
        }
        val state = AppticsSettings.getTrackingStatus()
        if (!state.usage) {
            DebugLogger.debug("AppticsEvents - $event not recorded: usage tracking is off ($state).")
            return
        }
        val json = JSONObject()
        json.put("event", event)
        json.put("time", currentTime)
        json.put("sessionstarttime", Apptics.sessionStartTime)
        json.put("screen", Apptics.activity?.javaClass?.simpleName ?: "")
        if (state.pii) {
            AppticsUser.getCurrentUser()?.let { json.put("user", it) }
        }
        Apptics.file(EVENTS_FILE).appendText(json.toString() + "\n")
        DebugLogger.debug("AppticsEvents - Recorded $event.")
    }
}
