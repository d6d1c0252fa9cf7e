package com.zoho.workerly.kiosk

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 5 and 10: check in from the details screen, with and without a task. */
class CheckInTest : KioskTest() {
    @Test
    fun checkInShowsResultThenPinScreen() {
        signIn()
        enterPin("1234")
        tapShift(0, R.id.tableItemTextView)
        click(R.id.checkInButton)
        waitUntil("result screen") { shown(R.id.successActionTextView) }
        assertEquals(app.getString(R.string.checkedInText), view<TextView>(R.id.successActionTextView)!!.text)
        assertEquals("Tom Timer", view<TextView>(R.id.tempNameTextView2)!!.text)
        assertEquals("started", state.todaysShift("1234").state)
        waitUntil("PIN screen after 2 s") { shown(R.id.keyboard) }
    }

    @Test
    fun checkInWithChosenTask() {
        signIn()
        enterPin("3456")
        tapShift(0, R.id.tableItemTextView)
        assertEquals(app.getString(R.string.add_task), view<TextView>(R.id.checkInButton)!!.text)
        click(R.id.checkInButton)
        val tasks = ShadowDialog.getLatestDialog()
        tasks.findViewById<RadioButton>(1).isChecked = true
        tasks.findViewById<View>(R.id.rightButton).performClick()
        waitUntil("result screen") { shown(R.id.successActionTextView) }
        val shift = state.todaysShift("3456")
        assertEquals("started", shift.state)
        assertEquals("6500004", shift.job.taskLogs.single().taskId)
    }
}

/** Taps shift view [shiftView] of row [row] in the details screen's job list. */
fun KioskTest.tapShift(row: Int, shiftView: Int) {
    waitUntil("job list") { view<RecyclerView>(R.id.recyclerView)?.adapter != null }
    view<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(row)
    waitUntil("job row") { view<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(row) != null }
    view<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(shiftView).performClick()
    idle()
}

/** The stand-in's record of [pin]'s first shift today as if checked in an hour ago. */
fun KioskTest.startedAnHourAgo(pin: String) = state.todaysShift(pin).apply {
    state = "started"
    timesheetId = "7100001"
    checkedInTime = "08:00:00"
    checkedInDate = this@startedAnHourAgo.state.localNow().toLocalDate().toString()
    segmentStart = this@startedAnHourAgo.state.now() - 3_600_000
}
