/*
 * Submits a full-day entry for the day-rate temp with PIN 2345, choosing a task in the dialog,
 * then reads the single day-rate record from the server state.
 */
package com.zoho.workerly.kiosk

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 8: a day-rate entry, with its task, submitted to dayratetimesheet. */
class DayRateTest : KioskTest() {
    @Test
    fun fullDaySubmissionShowsEntryLogged() {
        signIn()
        enterPin("2345")
        assertEquals(app.getString(R.string.submit), view<TextView>(R.id.checkInButton)!!.text)
        tapShift(0, R.id.tableItemOneTextView)
        click(R.id.checkInButton)
        val tasks = ShadowDialog.getLatestDialog()
        // The task dialog's radio buttons are found by view id; id 0 is chosen here, and the
        // record must then carry task 6500001.
        tasks.findViewById<RadioButton>(0).isChecked = true
        tasks.findViewById<View>(R.id.rightButton).performClick()
        waitUntil("result screen") { shown(R.id.successActionTextView) }
        assertEquals(app.getString(R.string.entryLoggedText), view<TextView>(R.id.successActionTextView)!!.text)
        val entry = state.dayRates.single()
        assertEquals("Full Day", entry.logType)
        assertEquals("6500001", entry.taskId)
    }
}
