package com.zoho.workerly.kiosk

import android.view.View
import android.widget.TextView
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandIns

class PinTest : KioskTest() {
    /**
     * A getter, so each use fetches the preferences again. The name "always" and mode 0 (private)
     * must match what the app writes.
     */
    private val prefs get() = app.getSharedPreferences("always", 0)

    /**
     * Each character c is looked up as the id "button_c" at run time. getIdentifier returns 0 for
     * an unknown name, and the !! then fails the test.
     */
    private fun type(digits: String) = digits.forEach {
        view<View>(app.resources.getIdentifier("button_$it", "id", app.packageName))!!.performClick()
    }

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    @Test
    fun contactInfoLoadsClockRunsAndKeypadStopsAtKeyLength() {
        signIn()
        waitForKioskSettings()
        assertEquals("owner@standin.example", prefs.getString("emailId", ""))
        // The app stores these values as strings, so the key length reads as "4" and not as a
        // number.
        assertEquals("4", prefs.getString("keyDigitCount", ""))
        assertEquals("true", prefs.getString("isShiftRemarksEnabled", ""))
        // A 12-hour clock such as "09:05 AM", the format in use before Settings change it.
        waitUntil("the clock") { text(R.id.timeTextView).matches(Regex("\\d\\d:\\d\\d [AP]M")) }
        // Five digits pressed against a key length of 4: the fifth press is dropped, so the field
        // keeps "1234".
        type("12345")
        assertEquals("1234", text(R.id.circleField))
    }

    @Test
    fun wrongPinShakesThenRightPinOpensThatTemp() {
        signIn()
        waitForKioskSettings()
        type("9999")
        click(R.id.continueButton)
        // After the shake, which throws if move_left_right does not load as an anim.
        waitUntil("invalid key") { text(R.id.errorTextView) == app.getString(R.string.invalidKey) }
        // A wrong PIN leaves the keypad in place.
        assertTrue(shown(R.id.keyboard))

        enterPin("2345")
        waitUntil("details screen") { shown(R.id.tempNameTextView) }
        // The details screen is the newest fragment inside the nav host's child fragment manager.
        // Its arguments carry the PIN under TEMP_KEY.
        val details = activity.supportFragmentManager.findFragmentById(R.id.tempNavHostFragment)!!
            .childFragmentManager.fragments.last()
        assertEquals("2345", details.requireArguments().getString(Constants.TEMP_KEY))
        assertEquals("Dana Dayrate", text(R.id.tempNameTextView))
    }

    /**
     * Reads the message of the dialog last stored in Utils.infoDialog; the !! calls fail if there
     * is none.
     */
    private fun dialogMessage() = Utils.infoDialog!!.findViewById<TextView>(R.id.messageTextView)!!.text.toString()

    /** Signs in to [portal]; its kiosk's contact info signs the kiosk out again, with a notice. */
    private fun signInIsForcedOut(portal: String) {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        completeSignInPage(continueOnPortal(portal)!!)
        // Both conditions together: back on the portal screen and the notice dialog up.
        waitUntil("forced sign-out") { shown(R.id.portalNameEditText) && Utils.infoDialog?.isShowing == true }
        assertEquals(app.getString(R.string.forcedSignout), dialogMessage())
        assertTrue(state.accessTokens.isEmpty())
        assertEquals("", prefs.getString("portalId", ""))
    }

    @Test
    fun inactiveKioskSignsOutToPortalWithNotice() = signInIsForcedOut("closedkiosk")

    @Test
    fun portalWithoutKioskSignsOutToPortalWithNotice() {
        state.portalByName("standin").kiosk = null // the portal's kiosk was removed: an empty kiosk list
        signInIsForcedOut("standin")
    }

    /** The app started again on the PIN screen, as after a restart of the tablet. */
    private fun restart() {
        // Runs the activity's teardown in lifecycle order before a fresh launch. What the app
        // saved in preferences survives, so the launch lands on the PIN screen.
        controller.pause().stop().destroy()
        launch()
    }

    private fun contactInfoFailsWithMessage() = waitUntil("contact info message") {
        // The spinner must also be gone, so a progress indicator left running fails the wait.
        text(R.id.errorTextView) == app.getString(R.string.contactInfoTechnicalIssues) && !Utils.isProgressLoading()
    }

    @Test
    fun expiredSessionWithServerDownShowsAMessageNotASpinner() {
        // 420 000 ms is 7 minutes, the margin the library refreshes ahead of expiry, so the device
        // keeps this token for 3 000 ms. The 3 500 ms sleep below outlasts it.
        state.tokenLifetimeMillis = 420_000 + 3000 // the library keeps it for 3 s
        signIn()
        waitForKioskSettings()
        Thread.sleep(3500)
        // With the servers down, the refresh of the expired token fails.
        StandIns.stop()
        type("1234")
        click(R.id.continueButton)
        waitUntil("try again") {
            text(R.id.errorTextView) == app.getString(R.string.contactInfoTechnicalIssuesTryAgain) && !Utils.isProgressLoading()
        }
        // After the restart the message is the plain contactInfoTechnicalIssues, not the try-again
        // variant.
        restart()
        contactInfoFailsWithMessage()
    }

    @Test
    fun sessionEndedOnTheServerShowsTheTechnicalIssue() {
        signIn()
        waitForKioskSettings()
        synchronized(state) { state.accessTokens.clear() } // the server answers 401
        restart()
        waitUntil("technical issue") { Utils.infoDialog?.isShowing == true && !Utils.isProgressLoading() }
        assertEquals(app.getString(R.string.technicalIssues), dialogMessage())
    }
}
