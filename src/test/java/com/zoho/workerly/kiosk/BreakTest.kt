/*
 * Starts from a shift that the server records as checked in an hour ago, then taps Break and later
 * Resume on the details screen. Each tap passes through the result screen, which returns to the
 * PIN keypad. Between the two taps, the shift's server state moves from started to paused and
 * back, and the button's label and tint swap with it.
 */
package com.zoho.workerly.kiosk

import android.os.SystemClock
import android.widget.Button
import android.widget.Chronometer
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 6: break, then resume, from a running shift. */
class BreakTest : KioskTest() {
    @Test
    fun breakThenResumeSwitchesLabelAndColours() {
        startedAnHourAgo("1234")
        signIn()
        enterPin("1234")
        val button = view<Button>(R.id.breakButton)!!
        assertEquals(app.getString(R.string.breakText), button.text)
        assertEquals(app.getColor(R.color.breakAmber), button.backgroundTintList!!.defaultColor)
        // The work timer runs from the server's hour on the clock.
        assertEquals(60L, (SystemClock.elapsedRealtime() - view<Chronometer>(R.id.workBreakTimeTextView)!!.base) / 60_000)
        // Break sends the pause, so the server's shift must read paused once the result screen
        // shows.
        click(R.id.breakButton)
        waitUntil("result screen") { shown(R.id.successActionTextView) }
        assertEquals(app.getString(R.string.breakedText), view<TextView>(R.id.successActionTextView)!!.text)
        assertEquals("paused", state.todaysShift("1234").state)
        waitUntil("PIN screen") { shown(R.id.keyboard) }

        // Entering the PIN again shows the paused shift: the same button now reads Resume and is
        // tinted green.
        enterPin("1234")
        assertEquals(app.getString(R.string.resumeText), view<Button>(R.id.breakButton)!!.text)
        assertEquals(app.getColor(R.color.checkInGreen), view<Button>(R.id.breakButton)!!.backgroundTintList!!.defaultColor)
        click(R.id.breakButton)
        waitUntil("result screen") { shown(R.id.successActionTextView) }
        assertEquals(app.getString(R.string.resumedText), view<TextView>(R.id.successActionTextView)!!.text)
        assertEquals("started", state.todaysShift("1234").state)
    }
}
