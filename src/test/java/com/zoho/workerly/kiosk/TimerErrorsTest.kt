package com.zoho.workerly.kiosk

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Error replies of triggerTimer, from the stand-in's state changing behind the open screen. */
class TimerErrorsTest : KioskTest() {
    /**
     * The latest dialog's message, or null if it has no message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.messageTextView)?.text

    @Test
    fun otherRunningTimerIsStoppedOnRetry() {
        signIn()
        enterPin("1234")
        startedAnHourAgo("1234")
        // The second shift, while another job's timer runs, so the retry must stop the first one.
        tapShift(1, R.id.tableItemTextView)
        click(R.id.checkInButton)
        waitUntil("result screen after the retry") { shown(R.id.successActionTextView) }
        // Destructures the first shift of each of the PIN's first two jobs.
        val (first, second) = state.tempByPin("1234").jobs.map { it.shifts[0] }
        assertEquals("stopped", first.state)
        assertEquals("started", second.state)
    }

    @Test
    fun timerAlreadyRunningShowsDialog() {
        signIn()
        enterPin("1234")
        startedAnHourAgo("1234")
        tapShift(0, R.id.tableItemTextView)
        click(R.id.checkInButton)
        waitUntil("dialog") { dialogMessage() == app.getString(R.string.timerAlreadyRunning) }
        // The check-in screen stays open behind the dialog.
        assertEquals(true, shown(R.id.checkInButton))
    }

    @Test
    fun inactiveKioskSignsOut() {
        signIn()
        enterPin("1234")
        // The kiosk turned inactive after the PIN was entered, so only the check-in call sees it.
        state.portalByName("standin").kiosk.active = false
        tapShift(0, R.id.tableItemTextView)
        click(R.id.checkInButton)
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
    }
}
