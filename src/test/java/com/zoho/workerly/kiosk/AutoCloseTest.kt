/*
 * Signs in, enters a PIN for a temp with no jobs and one with a job that is yet to start, and
 * waits for each screen to return to the PIN keypad by itself. A third test opens the temp's photo
 * in the viewer and goes back.
 */
package com.zoho.workerly.kiosk

import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 12 and 13: screens that close themselves, and the temp photo. */
class AutoCloseTest : KioskTest() {
    @Test
    fun noJobsScreenClosesItself() {
        signIn()
        enterPin("4567")
        assertTrue(shown(R.id.emptyRelativeLayout))
        assertEquals(app.getString(R.string.noJobsToday), view<TextView>(R.id.emptyTextView)!!.text)
        // The wait allows 4 s beyond the screen's 10 s.
        waitUntil("PIN screen after 10 s", 14000) { shown(R.id.keyboard) }
    }

    @Test
    fun inactivityReturnsToPinScreen() {
        signIn()
        enterPin("1234")
        assertTrue(shown(R.id.yetToRelativeLayout))
        // Again 4 s of slack beyond the 15 s of inactivity.
        waitUntil("PIN screen after 15 s", 19000) { shown(R.id.keyboard) }
    }

    @Test
    fun tempPhotoOpensImageViewer() {
        signIn()
        enterPin("1234")
        // The photo loads after the screen shows, so the tap waits for a drawable.
        waitUntil("temp photo") { view<ImageView>(R.id.dp)!!.drawable != null }
        click(R.id.shape_layout)
        waitUntil("image viewer") { shown(R.id.backButton) }
        click(R.id.backButton)
        waitUntil("details again") { shown(R.id.yetToRelativeLayout) }
    }
}
