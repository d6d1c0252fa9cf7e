package com.zoho.workerly.kiosk

import android.content.Context
import android.os.Looper
import android.view.View
import com.zoho.workerly.kiosk.temp.Temp0Activity
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import standin.State

/**
 * Runs the app as its users do: from the launcher activity, through WorkerlyKioskDelegate, against
 * the stand-in servers of stubs/server, reached through the app's own data-centre settings.
 */
@RunWith(RobolectricTestRunner::class)
abstract class KioskTest {
    lateinit var state: State
    lateinit var controller: ActivityController<Temp0Activity>
    val app: Context get() = RuntimeEnvironment.getApplication()
    val activity: Temp0Activity get() = controller.get()

    @Before
    fun startStandIns() {
        StandIns.start()
        state = StandIns.reset()
        pointAtStandIns()
    }

    /** What the hidden data-centre dialog writes: the stand-ins' names instead of the real hosts. */
    fun pointAtStandIns() {
        app.getSharedPreferences("always", Context.MODE_PRIVATE).edit()
            .putString("subDomain", "kiosk.").putString("domain", "standin").commit()
    }

    fun launch(): Temp0Activity {
        controller = Robolectric.buildActivity(Temp0Activity::class.java).setup()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; network replies arrive on other threads. */
    fun waitUntil(what: String, timeoutMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : View> view(id: Int): T? = activity.findViewById(id)

    fun shown(id: Int): Boolean = view<View>(id)?.isShown == true
}
