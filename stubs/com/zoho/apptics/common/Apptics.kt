// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
// There is no server: what the app hands the SDK is recorded on the device, under files/apptics/
// and in the "apptics" shared preferences, so a run can read back what was sent.
package com.zoho.apptics.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.zoho.apptics.core.AppticsResourceProcessor
import com.zoho.apptics.core.currentTime
import java.io.File
import java.lang.ref.WeakReference

object Apptics {

    internal lateinit var context: Context
        private set

    internal var sessionStartTime = 0L
        private set

    internal var showLogs = false
        private set

    private var resumedActivity: WeakReference<Activity>? = null

    /** The activity in the foreground, if any. */
    internal val activity: Activity?
        get() = resumedActivity?.get()

    internal val isInitialized: Boolean
        get() = this::context.isInitialized

    internal val prefs: SharedPreferences
        get() = context.getSharedPreferences("apptics", Context.MODE_PRIVATE)

    /** A file under files/apptics/. */
    internal fun file(name: String): File = File(File(context.filesDir, "apptics"), name).also { it.parentFile?.mkdirs() }

    /** Starts a session: keeps the application, reads the project's settings, follows the foreground activity. */
    fun init(application: Application) {
        context = application
        sessionStartTime = currentTime
        showLogs = AppticsResourceProcessor().appticsShowLogs.toBoolean()
        resumedActivity = null
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity?.get() === activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
