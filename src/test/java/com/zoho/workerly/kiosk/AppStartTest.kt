/*
 * Launches the app signed out and checks that the portal screen's name field and Continue button
 * show.
 */
package com.zoho.workerly.kiosk

import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : KioskTest() {
    @Test
    fun signedOutStartShowsPortalScreen() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        assertTrue(shown(R.id.continueButton))
    }
}
