/*
 * Checks out a shift started an hour ago through the countdown dialog, either by letting the
 * countdown run out or by tapping its check-out-now button. Both paths end on the result screen.
 * The first path also checks the 1h 0m total and the stopped state. The second checks that a
 * double tap logs the timer event once.
 */
package com.zoho.workerly.kiosk

import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 7: check out through the countdown dialog; stop → total worked time on the result screen. */
class CheckOutTest : KioskTest() {
    @Test
    fun countdownChecksOutByItself() {
        startedAnHourAgo("1234")
        signIn()
        enterPin("1234")
        click(R.id.checkOutButton)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No tap here: the countdown has to finish by itself within waitUntil's default 15 s.
        waitUntil("result screen after the countdown") { shown(R.id.successActionTextView) }
        assertEquals(app.getString(R.string.checkedOutText), view<TextView>(R.id.successActionTextView)!!.text)
        assertEquals("1h 0m", view<TextView>(R.id.totalWorkedTimeTextView)!!.text)
        assertEquals("stopped", state.todaysShift("1234").state)
    }

    @Test
    fun checkOutNowButtonProceeds() {
        startedAnHourAgo("1234")
        signIn()
        enterPin("1234")
        click(R.id.checkOutButton)
        val checkOutNow = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positiveButton)
        checkOutNow.performClick()
        // A quick second tap reaches the button only while its dialog is still open.
        if (checkOutNow.isShown) checkOutNow.performClick()
        waitUntil("result screen", 3000) { shown(R.id.successActionTextView) }
        assertEquals(app.getString(R.string.checkedOutText), view<TextView>(R.id.successActionTextView)!!.text)
        // Counts lines of events.jsonl that name the timer event; the two taps above must log it
        // only once.
        val timerCalls = File(app.filesDir, "apptics/events.jsonl").readLines().count { "TriggerTimerApInitiated-TempDetails" in it }
        assertEquals(1, timerCalls)
    }
}
