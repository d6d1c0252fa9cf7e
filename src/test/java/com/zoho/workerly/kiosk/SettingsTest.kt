/*
 * Tests the Settings screen reached from the PIN screen. The first test passes the owner-email
 * gate, then changes the time format, always-on and camera timer rows, checking each against the
 * preferences, the window flags and the row subtitles. It ends by returning to the PIN screen,
 * whose clock must follow the chosen format. The other two tests cover the 30 s idle close, which
 * restarts after returning from the photo viewer, and opening the owner photo after the activity
 * is recreated.
 */
package com.zoho.workerly.kiosk

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.zoho.workerly.kiosk.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SettingsTest : KioskTest() {
    private val prefs get() = app.getSharedPreferences("always", 0)

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    /**
     * The newest dialog Robolectric saw, cast to AlertDialog for its list and buttons.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun ownerEmailGateThenSettingsRowsAndBack() {
        signIn()
        waitForKioskSettings()
        click(R.id.settingsImageButton)
        val gate = Utils.infoDialog!!
        gate.findViewById<EditText>(R.id.codeEditText)!!.setText("someone@else.example")
        gate.findViewById<View>(R.id.saveButton)!!.performClick()
        // A wrong email marks the field with a one-space error and keeps Settings closed.
        assertEquals(" ", gate.findViewById<TextInputLayout>(R.id.codeEditTextOut)!!.error)
        assertFalse(shown(R.id.versionTextView))
        gate.findViewById<EditText>(R.id.codeEditText)!!.setText("owner@standin.example")
        gate.findViewById<View>(R.id.saveButton)!!.performClick()
        waitUntil("Settings") { shown(R.id.versionTextView) }

        assertEquals("Olive Owner", text(R.id.kioskOwnerNameTextView))
        waitUntil("owner photo") { view<ImageView>(R.id.kioskOwnerImageView)!!.drawable is BitmapDrawable }
        assertTrue(text(R.id.versionTextView).startsWith(app.getString(R.string.version)))

        click(R.id.timeFormatLinearLayout)
        // Tapping the row flips the default 12-hour format to 24 hours.
        assertFalse(prefs.getBoolean("isTwelveHourFormat", true))
        assertFalse(view<CompoundButton>(R.id.timeFormatSwitch)!!.isChecked)
        click(R.id.timeFormatTextView)
        // The first list item followed by OK sets the 12-hour format again.
        latestDialog().listView.performItemClick(null, 0, 0)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(prefs.getBoolean("isTwelveHourFormat", false))
        assertTrue(view<CompoundButton>(R.id.timeFormatSwitch)!!.isChecked)
        click(R.id.timeFormatLinearLayout) // back to 24 hours, for the PIN clock below

        click(R.id.alwaysOnLinearLayout)
        assertFalse(prefs.getBoolean("alwaysOn", true))
        // Turning always-on off clears keep-screen-on on the window.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        click(R.id.timerControlLinearLayout)
        // The first timer choice stores 3 seconds and shows as "3s".
        latestDialog().listView.performItemClick(null, 0, 0)
        idle()
        assertEquals(3L, prefs.getLong("cameraTimer", 0))
        assertEquals("3s", text(R.id.timerControlSubtextTextView))

        click(R.id.backButton)
        waitUntil("PIN screen") { shown(R.id.keyboard) }
        // No AM/PM suffix: the 24-hour format set just before leaving.
        waitUntil("24-hour clock") { text(R.id.timeTextView).matches(Regex("\\d\\d:\\d\\d")) }
    }

    /** The owner's photo in place of the placeholder: its download's progress bar gone. */
    private fun ownerPhotoShown() = view<View>(R.id.imageProgress)?.visibility == View.GONE

    /** The owner's photo tapped: the image viewer, with Settings' views gone. */
    private fun openOwnerPhoto() {
        click(R.id.shape_layout)
        waitUntil("image viewer") { shown(R.id.backButton) && !shown(R.id.versionTextView) }
    }

    @Test
    fun settingsCloseAfterThirtySecondsIdle() {
        signIn()
        openSettings()
        // A look at the owner's photo: the 30 s count again from the return to Settings.
        waitUntil("owner photo") { ownerPhotoShown() }
        openOwnerPhoto()
        // Five seconds in the viewer; if that time counted, Settings would close about 25 s after
        // the return.
        Thread.sleep(5000)
        click(R.id.backButton)
        waitUntil("Settings") { shown(R.id.versionTextView) }
        val back = System.currentTimeMillis()
        waitUntil("Settings to close", 40000) { shown(R.id.keyboard) }
        // Allows 1 s of slack below 30 s; the wait's 40 000 ms limit bounds the other side.
        assertTrue(System.currentTimeMillis() - back >= 29000)
    }

    @Test
    fun ownerPhotoOpensAfterSettingsAreRecreated() {
        signIn()
        openSettings()
        waitUntil("owner photo") { ownerPhotoShown() }
        // Destroys and rebuilds the activity while Settings are open.
        controller.recreate()
        waitUntil("Settings again") { shown(R.id.versionTextView) && ownerPhotoShown() }
        openOwnerPhoto()
    }
}
