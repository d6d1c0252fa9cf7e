package com.zoho.workerly.kiosk

import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PortalSignInTest : KioskTest() {
    @Test
    fun signInStoresTokenAndShowsPinScreen() {
        signIn()
        assertEquals(1, state.accessTokens.size)
        assertTrue(shown(R.id.keyboard))
    }

    @Test
    fun unknownPortalShowsMessageAndStaysOnPortalScreen() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        assertNull(continueOnPortal("nosuchportal"))
        assertEquals(app.getString(R.string.portal_not_found), view<TextInputLayout>(R.id.textLayout)!!.error)
        assertEquals("", app.getSharedPreferences("always", 0).getString("portalName", ""))
        assertTrue(state.accessTokens.isEmpty())
    }
}
