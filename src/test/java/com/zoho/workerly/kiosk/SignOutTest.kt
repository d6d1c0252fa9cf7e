package com.zoho.workerly.kiosk

import android.view.View
import com.zoho.workerly.kiosk.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignOutTest : KioskTest() {
    /** Sign-out button, the confirmation dialog's Sign out; then revoked, cleared, portal screen. */
    private fun signOutAndCheck() {
        click(R.id.signOutImageButton)
        // saveButton is the dialog's confirming Sign out; performClick returns true only if a
        // click listener ran.
        assertTrue(Utils.infoDialog!!.findViewById<View>(R.id.saveButton)!!.performClick())
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        assertTrue(state.accessTokens.isEmpty())
        assertTrue(state.refreshTokens.isEmpty())
        val prefs = app.getSharedPreferences("always", 0)
        assertEquals("", prefs.getString("portalId", ""))
        assertEquals("", prefs.getString("keyDigitCount", ""))
    }

    @Test
    fun signOutFromPinScreen() {
        signIn()
        waitForKioskSettings()
        signOutAndCheck()
    }

    @Test
    fun signOutFromSettings() {
        signIn()
        openSettings()
        signOutAndCheck()
    }
}
