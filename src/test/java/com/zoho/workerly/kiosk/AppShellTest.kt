/*
 * Checks the activity shell. A signed-in relaunch opens the PIN keypad rather than the portal
 * screen, the no-internet view follows connectivity broadcasts, and the keep-screen-on flag is set
 * even when the kiosk starts offline.
 */
package com.zoho.workerly.kiosk

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.WindowManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class AppShellTest : KioskTest() {
    /**
     * Parsed as (flags and FLAG) != 0, since Kotlin's infix and binds tighter than !=.
     */
    private fun keepsScreenOn() =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** What the system does when connectivity changes: a new active network, then the broadcast. */
    private fun setOnline(online: Boolean) {
        // Offline is a null active network info; online is a connected Wi-Fi one.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        )
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    @Test
    fun signedInStartShowsPinScreenAndKeepsScreenOn() {
        signIn()
        // Ends the first activity so that launch builds a new one.
        controller.pause().stop().destroy()
        launch()
        waitUntil("PIN screen") { shown(R.id.keyboard) }
        assertFalse(shown(R.id.portalNameEditText))
        assertTrue(keepsScreenOn())
    }

    @Test
    fun offlineBannerFollowsConnectivity() {
        launch()
        assertFalse(shown(R.id.noInternetView))
        setOnline(false)
        assertTrue(shown(R.id.noInternetView))
        setOnline(true)
        assertFalse(shown(R.id.noInternetView))
    }

    @Test
    fun offlineStartStillKeepsScreenOn() {
        setOnline(false)
        launch()
        assertTrue(keepsScreenOn())
    }
}
