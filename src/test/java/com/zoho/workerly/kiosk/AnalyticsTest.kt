/*
 * Checks three paths into the analytics SDK by reading what it records under filesDir/apptics. The
 * first is a portal event logged before sign-in, the second is the current user set once signed
 * in, and the third is a feedback form that is sent in the background. recorded gives a file's
 * text, or null when the file is missing. events parses events.jsonl as one JSON object per
 * non-blank line and yields an empty list for a missing file. Each test drives the app through
 * KioskTest helpers, then reads or waits for the matching record.
 */
package com.zoho.workerly.kiosk

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** Job 16: what the kiosk hands the analytics SDK, read back from what its stand-in recorded. */
class AnalyticsTest : KioskTest() {
    /**
     * The account the sign-in is checked against, both as the current analytics user and as the
     * feedback row's userid.
     */
    private val owner = "owner@standin.example"

    private fun recorded(name: String) = File(app.filesDir, "apptics/$name").takeIf { it.exists() }?.readText()

    private fun events() = recorded("events.jsonl")?.lines()?.filter { it.isNotBlank() }?.map { JSONObject(it) }.orEmpty()

    @Test
    fun portalContinueRecordsItsEvent() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
        continueOnPortal("standin")
        // last throws NoSuchElementException when no event has this name, which fails the test.
        val event = events().last { it.getString("event") == "ContinueButtonClicked-BeforeLogin" }
        assertEquals("Temp0Activity", event.getString("screen"))
        // The event is recorded before sign-in, so it carries no user.
        assertFalse(event.has("user"))
    }

    @Test
    fun signInSetsTheAppticsUser() {
        signIn()
        waitUntil("Apptics user") { AppticsUser.getCurrentUser() == owner }
        val saved = events().last { it.getString("event") == "SavedKioskSettingsData-PinScreenInitiations" }
        assertEquals(owner, saved.getString("user"))
    }

    @Test
    fun feedbackFormSendsTheTypedText() {
        // The app's manifest starts WorkManager through its provider, which Robolectric does not run.
        WorkManager.initialize(app, Configuration.Builder().build())
        // The device's part for the send's constraints: a charged battery and a validated network.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        val network = app.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, validated)
        signIn()
        openSettings()
        click(R.id.feedbackTextView)
        // The intent that the feedback click started; building the form from it keeps its extras.
        val opened = shadowOf(activity).nextStartedActivity
        val form = Robolectric.buildActivity(IZAFeedbackActivity::class.java, opened).setup().get()
        // Walks the form by position: the content view's ScrollView holds one LinearLayout whose
        // first child is the text field and whose last child is the send control.
        val fields = (form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        (fields.getChildAt(0) as EditText).setText("The keypad is easy to use")
        fields.getChildAt(fields.childCount - 1).performClick()

        var row: JSONObject? = null
        waitUntil("feedback sent") {
            // The worker may be writing the file at this moment: a partial read is not yet sent.
            val rows = recorded("feedback.json")?.let { runCatching { JSONArray(it) }.getOrNull() }
            // For an empty array this asks for index -1 and gets null, so the wait goes on.
            row = rows?.optJSONObject(rows.length() - 1)
            row?.optBoolean("synced") == true
        }
        // row is non-null here because the wait only ends once its synced flag reads true.
        assertEquals("The keypad is easy to use", row!!.getJSONObject("feedinfo").getString("report"))
        assertEquals(owner, row!!.getString("userid"))
    }
}
