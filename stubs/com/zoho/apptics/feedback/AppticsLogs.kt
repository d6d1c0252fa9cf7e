// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import android.os.Build
import com.zoho.apptics.common.Apptics
import java.util.Date

/** One line of the logs or diagnostics a feedback can carry; a header opens a section. */
class AppticsLogData(val log: String, val isHeader: Boolean = false)

object AppticsLogs {

    private const val MAX_LINES = 500

    private val lines = ArrayDeque<AppticsLogData>()

    /** The SDK's last log lines (DebugLogger writes them), oldest first. */
    val logsList: List<AppticsLogData>
        get() = synchronized(lines) { lines.toList() }

    /** The device and app, read when asked. */
    val diagnosticsList: List<AppticsLogData>
        get() {
            val context = Apptics.context
            val meta = AppticsFeedbackModuleImpl.getDeviceMetaInfo()
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            return listOf(
                AppticsLogData("Device", true),
                AppticsLogData("Model: ${Build.MANUFACTURER} ${Build.MODEL}"),
                AppticsLogData("OS: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
                AppticsLogData("RAM: ${meta.totalRam}"),
                AppticsLogData("Battery: ${meta.batteryLevel}%"),
                AppticsLogData("Network: ${if (meta.networkStatus == 1) "connected" else "not connected"}"),
                AppticsLogData("App", true),
                AppticsLogData("Package: ${context.packageName}"),
                AppticsLogData("Version: $version"),
                AppticsLogData("Session start: ${Date(meta.sessionStartTime)}")
            )
        }

    internal fun add(message: String) {
        synchronized(lines) {
            lines.addLast(AppticsLogData(message))
            if (lines.size > MAX_LINES) lines.removeFirst()
        }
    }
}
