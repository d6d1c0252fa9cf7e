// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
// There is no update server, so the installed version is the newest one known and no alert shows.
package com.zoho.apptics.appupdates

import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.DebugLogger

object AppticsInAppUpdates {

    fun checkAndShowVersionAlert(activity: AppCompatActivity) {
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        DebugLogger.debug("AppticsInAppUpdates - No version newer than $installed.")
    }
}
