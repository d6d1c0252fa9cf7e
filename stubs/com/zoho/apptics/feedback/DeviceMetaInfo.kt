// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.BatteryManager
import com.zoho.apptics.common.Apptics

/**
 * The device's state when a feedback is made. networkStatus: 1 connected, 0 not; batteryLevel in
 * percent, -1 unknown; edgeStatus is not measured here (0).
 */
class DeviceMetaInfo(
    val orientation: Orientation,
    val networkStatus: Int,
    val batteryLevel: Int,
    val edgeStatus: Int,
    val totalRam: String,
    val sessionStartTime: Long
) {

    enum class Orientation(val value: Int) {
        PORTRAIT(0), LANDSCAPE(1)
    }

    companion object {
        @Suppress("DEPRECATION")
        fun of(context: Context): DeviceMetaInfo {
            val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                Orientation.LANDSCAPE else Orientation.PORTRAIT
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = if (connectivity.activeNetworkInfo?.isConnected == true) 1 else 0
            val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            val memory = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
            return DeviceMetaInfo(
                orientation, network, if (level >= 0 && scale > 0) level * 100 / scale else -1, 0,
                "${memory.totalMem / (1024 * 1024)} MB", Apptics.sessionStartTime
            )
        }
    }
}
