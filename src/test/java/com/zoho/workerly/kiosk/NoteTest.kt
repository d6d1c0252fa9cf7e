/*
 * Adds a note to a running shift through the remarks dialog and checks the shift's remarks on the
 * server and the icon that changes on screen. A note of 2000 characters is refused instead: a
 * toast is shown, the dialog stays open and the remarks stay empty.
 */
package com.zoho.workerly.kiosk

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 9: a note on the running shift. */
class NoteTest : KioskTest() {
    /**
     * The note dialog's text field uses the portalNameEditText id, and its saveButton submits the
     * note.
     */
    private fun openNote(text: String) {
        click(R.id.addRemarksImageButton)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.portalNameEditText).setText(text)
        dialog.findViewById<View>(R.id.saveButton).performClick()
        idle()
    }

    @Test
    fun noteReachesTimesheetAndMarksRemarksIcon() {
        startedAnHourAgo("1234")
        signIn()
        enterPin("1234")
        openNote("Late bus")
        waitUntil("note saved") { state.todaysShift("1234").remarks == "Late bus" }
        assertEquals(R.drawable.ic_remarks_added,
            shadowOf(view<ImageButton>(R.id.addRemarksImageButton)!!.drawable).createdFromResId)
    }

    @Test
    fun noteOf2000CharactersIsRefused() {
        startedAnHourAgo("1234")
        signIn()
        enterPin("1234")
        openNote("x".repeat(2000))
        // Exactly 2000 characters already fails, so the accepted length is below 2000.
        assertEquals("Remarks should be less than 2000 characters", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("", state.todaysShift("1234").remarks)
    }
}
