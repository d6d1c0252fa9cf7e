package com.zoho.workerly.kiosk

import android.content.Context
import com.zoho.accounts.clientframework.CheckAndLogoutCallback
import com.zoho.accounts.clientframework.GoogleSigninActivity
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The sign-in library's calls beyond the kiosk's sign-in and sign-out, against the sign-in stand-in. */
class SignInLibraryTest : KioskTest() {
    private val portalId = "7000001"
    private val sdk get() = IAMClientSDK.getInstance(activity)

    /** The token the library keeps for the stand-in portal. */
    private fun storedToken(): JSONObject? = app.getSharedPreferences("com.zoho.accounts.clientframework.pref", Context.MODE_PRIVATE)
        .getString("com.zoho.accounts.data.$portalId", null)?.let { JSONObject(it) }

    /**
     * Holds whichever callback arrives; both fields stay null until then.
     */
    private class Reply : IAMTokenCallback {
        var token: IAMToken? = null
        var error: IAMErrorCodes? = null
        override fun onTokenFetchInitiated() {}
        override fun onTokenFetchComplete(token: IAMToken?) { this.token = token }
        override fun onTokenFetchFailed(error: IAMErrorCodes?) { this.error = error }
    }

    /**
     * Blocks through waitUntil until either a token or an error arrives.
     */
    private fun getToken(): Reply {
        val reply = Reply()
        sdk.getToken(reply)
        waitUntil("token reply") { reply.token != null || reply.error != null }
        return reply
    }

    @Test
    fun expiredTokenIsRefreshedAndSavedAgain() {
        // The library refreshes 7 minutes before the server's expiry: this token is stored expired.
        state.tokenLifetimeMillis = 420_000
        signIn()
        waitUntil("kiosk info") { app.getSharedPreferences("always", 0).getString("emailId", "") == "owner@standin.example" }
        val saved = storedToken()!!
        val refresh = saved.getString("refresh_token")
        synchronized(state) {
            // The current access token maps back to the stored refresh token. At least two access
            // tokens share that refresh token: the sign-in one and its refresh.
            assertEquals(refresh, state.accessTokens[saved.getString("access_token")]!!.refresh)
            assertTrue(state.accessTokens.values.count { it.refresh == refresh } >= 2)
        }
        // expires_in is compared with the current time, so it is stored as an absolute time in
        // milliseconds.
        assertTrue(saved.getLong("expires_in") > System.currentTimeMillis())
    }

    @Test
    fun refreshRefusedWithInvalidCodeRevokes() {
        state.tokenLifetimeMillis = 420_000 + 3000 // stored for 3 s on the device
        signIn()
        val saved = storedToken()!!
        // Under 3 000 ms left shows the token was not refreshed yet; the sleep, clamped at 0, runs
        // 10 ms past its expiry.
        val left = saved.getLong("expires_in") - System.currentTimeMillis()
        assertTrue("still the sign-in token", left < 3000)
        Thread.sleep((left + 10).coerceAtLeast(0))
        synchronized(state) { state.refreshTokens.remove(saved.getString("refresh_token")) } // revoked elsewhere

        assertEquals(IAMErrorCodes.invalid_code, getToken().error)
        waitUntil("revoked") { !sdk.isUserSignedIn }
    }

    @Test
    fun tokenForOtherScopesFails() {
        signIn()
        val reply = Reply()
        sdk.getToken("ZohoOther.things.ALL", reply)
        waitUntil("token reply") { reply.token != null || reply.error != null }
        assertEquals(IAMErrorCodes.invalid_scope, reply.error)
    }

    @Test
    fun flushForgetsTheSessionWithoutRevoking() {
        signIn()
        sdk.flush()
        assertFalse(sdk.isUserSignedInForPortalID(portalId))
        synchronized(state) { assertFalse(state.refreshTokens.isEmpty()) }
        // With no stored token, a token call and a revoke fail instead of crashing.
        assertEquals(IAMErrorCodes.no_user, getToken().error)
        var failed = false
        sdk.revoke(object : IAMClientSDK.OnLogoutListener {
            override fun onLogoutSuccess() {}
            override fun onLogoutFailed() { failed = true }
        })
        // Checked right after the call with no wait, so the failure must be reported before revoke
        // returns.
        assertTrue(failed)
    }

    @Test
    fun checkAndLogoutRetainsALiveSession() {
        signIn()
        val before = storedToken()!!.getString("access_token")
        var retained: IAMErrorCodes? = null
        sdk.checkAndLogout(object : CheckAndLogoutCallback {
            override fun retainUser(error: IAMErrorCodes?) { retained = error }
            override fun logoutUser() {}
        })
        waitUntil("checkAndLogout") { retained != null }
        assertEquals(IAMErrorCodes.OK, retained)
        val after = storedToken()!!.getString("access_token")
        assertNotEquals(before, after)
        synchronized(state) { assertTrue(state.accessTokens.containsKey(after)) }
    }

    @Test
    fun presentGoogleAccountStartsGoogleSignIn() {
        launch()
        sdk.presentGoogleAccount(Reply(), activity, "google-client.apps.example")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GoogleSigninActivity::class.java.name, started.component!!.className)
        val google = Robolectric.buildActivity(GoogleSigninActivity::class.java, started).setup().get()
        // Google's own sign-in screen: where Robolectric, with no Play services, has to stop.
        val signIn = shadowOf(google).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component!!.className)
        assertTrue(signIn.intent.hasExtra("config"))
    }
}
