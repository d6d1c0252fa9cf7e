package com.zoho.workerly.kiosk

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.State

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

    @Test
    fun chosenShiftOfTwoStaysChosenWhenScrolledAwayAndBack() {
        // A long day: each of the temp's jobs has a second shift today, and there are many of them.
        val tom = state.tempByPin("1234")
        val today = state.localNow().toLocalDate()
        for (job in tom.jobs.take(2)) job.shifts.add(State.Shift().apply {
            this.job = job; date = today; start = "20:00:00"; end = "23:00:00"; hours = "3"
            scheduleId = "1"; relationId = "2"
        })
        repeat(12) { tom.jobs.add(tom.jobs[1]) }
        signIn()
        enterPin("1234")
        tapShift(0, R.id.tableItemTwoTextView)
        // Scrolled to the end of the list and back, as a finger does: rows leave and come back
        // in the views of other rows.
        val list = view<RecyclerView>(R.id.recyclerView)!!
        while (list.canScrollVertically(1)) list.scrollBy(0, 20)
        while (list.canScrollVertically(-1)) list.scrollBy(0, -20)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getColor(R.color.black), row.findViewById<TextView>(R.id.tableItemTwoTextView).currentTextColor)
        assertEquals(app.getColor(R.color.white), row.findViewById<TextView>(R.id.tableItemOneTextView).currentTextColor)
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
