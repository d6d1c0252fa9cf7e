package com.zoho.workerly.kiosk

import android.view.View
import android.widget.TextView
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PinTest : KioskTest() {
    private val prefs get() = app.getSharedPreferences("always", 0)

    private fun type(digits: String) = digits.forEach {
        view<View>(app.resources.getIdentifier("button_$it", "id", app.packageName))!!.performClick()
    }

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    @Test
    fun contactInfoLoadsClockRunsAndKeypadStopsAtKeyLength() {
        signIn()
        waitForKioskSettings()
        assertEquals("owner@standin.example", prefs.getString("emailId", ""))
        assertEquals("4", prefs.getString("keyDigitCount", ""))
        assertEquals("true", prefs.getString("isShiftRemarksEnabled", ""))
        waitUntil("the clock") { text(R.id.timeTextView).matches(Regex("\\d\\d:\\d\\d [AP]M")) }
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
        assertTrue(shown(R.id.keyboard))

        enterPin("2345")
        waitUntil("details screen") { shown(R.id.tempNameTextView) }
        val details = activity.supportFragmentManager.findFragmentById(R.id.tempNavHostFragment)!!
            .childFragmentManager.fragments.last()
        assertEquals("2345", details.requireArguments().getString(Constants.TEMP_KEY))
        assertEquals("Dana Dayrate", text(R.id.tempNameTextView))
    }

    @Test
    fun inactiveKioskSignsOutToPortalWithNotice() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        completeSignInPage(continueOnPortal("closedkiosk")!!)
        waitUntil("forced sign-out") { shown(R.id.portalNameEditText) && Utils.infoDialog?.isShowing == true }
        assertEquals(app.getString(R.string.forcedSignout),
            Utils.infoDialog!!.findViewById<TextView>(R.id.messageTextView)!!.text.toString())
        assertTrue(state.accessTokens.isEmpty())
        assertEquals("", prefs.getString("portalId", ""))
    }
}
