package com.zoho.workerly.kiosk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.zoho.accounts.clientframework.ChromeTabActivity
import com.zoho.workerly.kiosk.temp.Temp0Activity
import com.zoho.workerly.kiosk.temp.lastClickTime
import com.zoho.workerly.kiosk.utils.HandleRedirectActivity
import com.zoho.workerly.kiosk.utils.Utils
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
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
        // mvn test -Dkiosk.log=1 prints the app's log.
        if (System.getProperty("kiosk.log") != null) ShadowLog.stream = System.out
        // Each test is a fresh start of the app's process, whose statics the JVM keeps.
        lastClickTime = 0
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

    /** Portal screen: name and region typed, Continue; waits for the sign-in page to be asked for. */
    fun continueOnPortal(portalName: String): Intent? {
        view<EditText>(R.id.portalNameEditText)!!.setText(portalName)
        view<RadioButton>(R.id.usRadioButton)!!.isChecked = true
        click(R.id.continueButton)
        var signInPage: Intent? = null
        waitUntil("portal lookup") {
            signInPage = shadowOf(activity).nextStartedActivity
            signInPage != null || !Utils.isProgressLoading()
        }
        return signInPage
    }

    /**
     * The browser's part, which Robolectric has not: opens the sign-in page that the library asked
     * for and follows its redirect back into the app, as the system would.
     */
    fun completeSignInPage(signInPage: Intent) {
        assertEquals(ChromeTabActivity::class.java.name, signInPage.component!!.className)
        Robolectric.buildActivity(HandleRedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirectOf(signInPage)))).setup()
    }

    /** Where the sign-in page sends the browser back to: the app's redirect URL with its code. */
    fun redirectOf(signInPage: Intent): String {
        val page = URL(signInPage.getStringExtra("com.zoho.accounts.url")).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        return page.getHeaderField("Location")
    }

    /** Signs the kiosk into the stand-in portal through the portal screen; ends on the PIN screen. */
    fun signIn(portalName: String = "standin") {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        completeSignInPage(continueOnPortal(portalName)!!)
        waitUntil("PIN screen") { shown(R.id.circleField) }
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

    /** A person's tap: not within a second of the last one, which the app's throttled buttons ignore. */
    fun click(id: Int) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        assertTrue(view<View>(id)!!.performClick())
        idle()
    }

    fun <T : View> view(id: Int): T? = activity.findViewById(id)

    fun shown(id: Int): Boolean = view<View>(id)?.isShown == true

    /** The PIN screen once the kiosk's contact info and settings are in: the owner's e-mail among them. */
    fun waitForKioskSettings() = waitUntil("kiosk settings") { shown(R.id.keyboard) && !Utils.isProgressLoading() }

    /** Keys [pin] on the PIN screen's keypad and taps Continue, as a temp does; waits for the next screen. */
    fun enterPin(pin: String) {
        val keys = listOf(R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9)
        waitForKioskSettings()
        pin.forEach { view<View>(keys[it - '0'])!!.performClick() }
        click(R.id.continueButton)
        waitUntil("temp details") { !shown(R.id.keyboard) }
    }

    /** The PIN screen's gear, unlocked with the kiosk owner's e-mail; ends on Settings. */
    fun openSettings() {
        waitForKioskSettings()
        click(R.id.settingsImageButton)
        Utils.infoDialog!!.findViewById<EditText>(R.id.codeEditText)!!.setText("owner@standin.example")
        Utils.infoDialog!!.findViewById<View>(R.id.saveButton)!!.performClick()
        waitUntil("Settings") { shown(R.id.versionTextView) }
    }

    /** Ends the test's activity, so what its screens started does not carry on into the next test. */
    @org.junit.After
    fun finishActivity() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }
}
