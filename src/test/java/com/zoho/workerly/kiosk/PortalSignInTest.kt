package com.zoho.workerly.kiosk

import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import com.zoho.accounts.clientframework.ChromeTabActivity
import com.zoho.accounts.clientframework.WebViewActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PortalSignInTest : KioskTest() {
    @Test
    fun signInStoresTokenAndShowsPinScreen() {
        signIn()
        assertEquals(1, state.accessTokens.size)
        assertTrue(shown(R.id.keyboard))
    }

    @Test
    fun withoutBrowserSignsInThroughWebView() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        val signInPage = continueOnPortal("standin")!!
        // A device with no Custom Tabs browser: binding fails, so the library falls back to its WebView.
        shadowOf(app as Application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // Robolectric does not start activities by itself, so the sign-in page intent returned by
        // continueOnPortal is built into its activity here.
        Robolectric.buildActivity(ChromeTabActivity::class.java, signInPage).setup()
        // Takes the intent the library just started, which must point at its WebView activity.
        val webPage = shadowOf(app as Application).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, webPage.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, webPage).setup().get()
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The WebView loaded exactly the URL the library passed in its intent extra.
        assertEquals(webPage.getStringExtra("com.zoho.accounts.url"), shadowOf(webView).lastLoadedUrl)
        // The page's redirect back to the app, as the WebView would meet it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirectOf(webPage)))
        waitUntil("PIN screen") { shown(R.id.circleField) }
        assertTrue(web.isFinishing)
        assertEquals(1, state.accessTokens.size)
    }

    @Test
    fun unknownPortalShowsMessageAndStaysOnPortalScreen() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        // null: no sign-in page was started for this name.
        assertNull(continueOnPortal("nosuchportal"))
        assertEquals(app.getString(R.string.portal_not_found), view<TextInputLayout>(R.id.textLayout)!!.error)
        // The rejected name is not saved.
        assertEquals("", app.getSharedPreferences("always", 0).getString("portalName", ""))
        assertTrue(state.accessTokens.isEmpty())
    }
}
