package com.zoho.workerly.kiosk

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.workerly.kiosk.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIns
import standin.State

class PortalTest : KioskTest() {
    private val prefs get() = app.getSharedPreferences("always", 0)

    private fun onPortalScreen() {
        launch()
        waitUntil("portal screen") { shown(R.id.portalNameEditText) }
    }

    private fun dialogText(id: Int) = Utils.infoDialog!!.findViewById<TextView>(id)!!.text.toString()

    private fun dialogClick(id: Int) = assertTrue(Utils.infoDialog!!.findViewById<View>(id)!!.performClick())

    @Test
    fun noRegionThenEmptyNameAreRefused() {
        // commit() writes synchronously, so the name and the empty region are stored before the
        // app reads them at launch.
        prefs.edit().putString("portalName", "standin").putString("dcRegion", "").commit()
        onPortalScreen()
        click(R.id.continueButton)
        // The first press only turns the region label red.
        assertEquals(ContextCompat.getColor(app, R.color.error_red), view<TextView>(R.id.chooseYourRegionTextView)!!.currentTextColor)
        view<EditText>(R.id.portalNameEditText)!!.setText("")
        click(R.id.continueButton)
        // With the region issue shown, an empty name then gets its own error.
        assertEquals(app.getString(R.string.error_portal_name), view<TextInputLayout>(R.id.textLayout)!!.error)
        assertFalse(Utils.isProgressLoading())
        // No sign-in page was opened by either press.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun disabledPortalIsNotEnabled() {
        onPortalScreen()
        assertNull(continueOnPortal("dormant"))
        assertEquals(app.getString(R.string.portalNotEnabled), view<TextInputLayout>(R.id.textLayout)!!.error)
        assertFalse(Utils.isProgressLoading())
    }

    @Test
    fun serverErrorShowsDialogAndForgetsName() {
        // A default Portal record placed first in the list.
        state.portals.add(0, State.Portal()) // a record the lookup trips over: the stand-in answers 500
        onPortalScreen()
        assertNull(continueOnPortal("standin"))
        assertEquals(app.getString(R.string.technicalIssues), dialogText(R.id.messageTextView))
        // After a server error the typed name is not kept.
        assertEquals("", prefs.getString("portalName", ""))

        // That dialog closes itself after 10 s; one opened after it stays.
        val shownAt = System.currentTimeMillis()
        dialogClick(R.id.button)
        click(R.id.knowMoreButton)
        val knowMore = Utils.infoDialog!!
        waitUntil("the first dialog's 10 s") { System.currentTimeMillis() - shownAt > 10500 }
        // The first dialog's timer must not close the Know more dialog opened after it.
        assertTrue(knowMore.isShowing)
    }

    @Test
    fun unreachableServerEndsTheLookupWithAMessage() {
        onPortalScreen()
        // Stopped after the screen is up, so only the lookup meets the dead server.
        StandIns.stop()
        assertNull(continueOnPortal("standin"))
        assertEquals(app.getString(R.string.somethingWrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun knowMoreAndPortalInfoDialogs() {
        onPortalScreen()
        click(R.id.knowMoreButton)
        assertEquals(app.getString(R.string.gettingStartedTitle), dialogText(R.id.titleTextView))
        dialogClick(R.id.upButton)
        // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser does.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(app.getString(R.string.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        click(R.id.knowMoreButton)
        dialogClick(R.id.downButton)
        // The other button opens the product's web address.
        assertEquals(app.getString(R.string.workerlyUrl), shadowOf(activity).nextStartedActivity.dataString)

        click(R.id.portalInfoButton)
        assertEquals(app.getString(R.string.aboutPortalNameTitle), dialogText(R.id.titleTextView))
        // The portal info dialog hides the second button.
        assertFalse(Utils.infoDialog!!.findViewById<View>(R.id.downButton)!!.isShown)
    }

    @Test
    fun sixTapsOpenDataCentreDialog() {
        onPortalScreen()
        // Cleared first, so a dialog left over from launch cannot satisfy the null check below.
        Utils.infoDialog = null
        // Five taps open nothing; the sixth opens the dialog.
        repeat(5) { view<View>(R.id.portalDescriptionTextView)!!.performClick() }
        assertNull(Utils.infoDialog)
        view<View>(R.id.portalDescriptionTextView)!!.performClick()
        assertEquals(app.getString(R.string.switchUrl), dialogText(R.id.titleTextView))
        val dialog = Utils.infoDialog!!
        dialog.findViewById<EditText>(R.id.codeEditText)!!.setText("<DC_ACCESS_CODE>")
        dialogClick(R.id.saveButton)
        // A code accepted on the first save reveals the domain fields.
        assertTrue(dialog.findViewById<View>(R.id.domainEditText)!!.isShown)
        dialog.findViewById<EditText>(R.id.subdomainEditText)!!.setText("eu")
        dialog.findViewById<EditText>(R.id.domainEditText)!!.setText("elsewhere")
        dialogClick(R.id.saveButton)
        assertFalse(dialog.isShowing)
        // The subdomain is stored with a trailing dot: "eu" becomes "eu.".
        assertEquals("eu.", prefs.getString("subDomain", ""))
        assertEquals("elsewhere", prefs.getString("domain", ""))
    }
}
