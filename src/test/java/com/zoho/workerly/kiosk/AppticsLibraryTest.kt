/*
 * Calls the analytics SDK's cross-promotion screen, in-app ratings engagement and settings view
 * model directly, and checks what each shows, returns or stores. The cross-promotion test writes
 * the SDK's JSON list under the app's files directory. It then builds the promotion activity from
 * the intent the SDK fired and reads its rows from the RecyclerView. The settings tests launch the
 * app first so the SDK is set up. They then build SettingViewModel over AppticsSettingAction and
 * read its switch values and the consent state it saves.
 */
package com.zoho.workerly.kiosk

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.crosspromotion.AppticsCrossPromotion
import com.zoho.apptics.crosspromotion.AppticsCrossPromotionActivity
import com.zoho.apptics.crosspromotion.R as PromoR
import com.zoho.apptics.rateus.AndCriteria
import com.zoho.apptics.rateus.AppticsInAppRatingsEngagement
import com.zoho.apptics.rateus.EventGroupInfo
import com.zoho.apptics.ui.AppticsSettingAction
import com.zoho.apptics.ui.SettingViewModel
import com.zoho.workerly.kiosk.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The analytics SDK's files in the tree that no kiosk screen reaches, called as the SDK calls them. */
class AppticsLibraryTest : KioskTest() {

    @Test
    fun crossPromotionListsTheConfiguredApps() {
        launch()
        File(app.filesDir, "apptics").mkdirs()
        File(app.filesDir, "apptics/crosspromotion.json").writeText(
            """{"sections":[{"title":"Our apps","apps":[
              {"packagename":"${app.packageName}","name":"Kiosk","description":"This app","iconurl":"","id":1},
              {"packagename":"com.example.absent","name":"Other","description":"Not installed","iconurl":"","id":2}]}]}"""
        )
        // Under Robolectric, startActivity only records the intent; the next line builds the
        // promotion activity from that recorded intent.
        AppticsCrossPromotion.startActivity(activity)
        val promo = Robolectric.buildActivity(AppticsCrossPromotionActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The first child of the content view is taken to be the list, so this cast fails if the
        // screen's layout changes.
        val list = promo.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // Idling lets the adapter bind its rows; row() throws on a position that has no view
        // holder yet.
        idle()
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // Three items: one section header plus the two apps, so the app rows sit at positions 1
        // and 2.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Our apps", row(0).findViewById<TextView>(PromoR.id.section_title).text)
        assertEquals("Kiosk", row(1).findViewById<TextView>(PromoR.id.app_name).text)
        // The app's own package is installed, so its row offers Open; com.example.absent is not
        // installed, so its row offers Install.
        assertEquals("Open", row(1).findViewById<Button>(PromoR.id.action).text)
        assertEquals("Install", row(2).findViewById<Button>(PromoR.id.action).text)
        row(2).findViewById<Button>(PromoR.id.action).performClick()
        val store = shadowOf(promo).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Install opens the store's details page for the absent package's id.
        assertEquals("market://details?id=com.example.absent", store.dataString)
    }

    @Test
    fun ratingsEngagementJson() {
        // Built without launching the app; only the JSON shape, the size and the type are checked.
        val engagement = AppticsInAppRatingsEngagement(criteriaId = 7, sessionStartTime = 1000).apply { screenName = "Temp0Activity" }
        val json = engagement.asJSON()
        assertEquals(7L, json.getLong("criteriaid"))
        assertEquals("Temp0Activity", json.getString("screen"))
        // size() must equal the length of the engagement's JSON text.
        assertEquals(json.toString().length, engagement.size())
        assertEquals(AppticsEngagementType.RATE_US, engagement.type())
        // The third map holds counts keyed by EventGroupInfo; reading it back with a new, equal
        // key relies on EventGroupInfo's equality.
        val criteria = AndCriteria(hashMapOf(), hashMapOf(), hashMapOf(EventGroupInfo("BeforeLogin", "ContinueButtonClicked") to 2), false)
        assertEquals(2, criteria.eventsCriteria[EventGroupInfo("BeforeLogin", "ContinueButtonClicked")])
    }

    @Test
    fun settingViewModelChangesTheConsent() {
        launch()
        val model = SettingViewModel(AppticsSettingAction)
        // With the default consent, the usage and user-id switches start on and the crash group is
        // hidden.
        assertEquals(true, model.usageTrackingSwitchState.value)
        assertEquals(true, model.userIdSwitchState.value)
        assertEquals(View.GONE, model.crashUIGroupVisibility.value)
        // Turning usage off keeps crash tracking with PII, and events logged afterwards are no
        // longer written to events.jsonl.
        model.updateTrackingState(false)
        assertEquals(AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII, AppticsSettingAction.getConsentState())
        Utils.addEvent("AfterUsageOff")
        assertFalse(File(app.filesDir, "apptics/events.jsonl").readText().contains("AfterUsageOff"))
        model.setRemoteLoggerEnabled(true)
        // A new model reads the logs switch back as on, so the change was saved and not only held
        // by the first model.
        assertEquals(true, SettingViewModel(AppticsSettingAction).logsSwitchState.value)

        // No choice stored yet: a toggle saves the switches as they are shown.
        AppticsAnalytics.resetConsentPref()
        SettingViewModel(AppticsSettingAction).updateCrashTrackingSwitchState(true)
        assertEquals(AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII, AppticsSettingAction.getConsentState())
    }

    @Test
    fun resourceProcessorSettingsReachTheSdk() {
        launch()
        // Anonymity type 1: the user-id choice is offered; show-logs false: the SDK's debug lines stay out of logcat.
        assertEquals(View.VISIBLE, SettingViewModel(AppticsSettingAction).userUIGroupVisibility.value)
        // ShadowLog keeps every line logged during the test, so a single DEBUG entry under the
        // Apptics tag fails this check.
        assertTrue(ShadowLog.getLogsForTag("Apptics").none { it.type == Log.DEBUG })
    }
}
