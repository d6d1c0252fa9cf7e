// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.analytics

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings

object AppticsAnalytics {

    /** Forgets the stored tracking choice; until one is set again the state is UNKNOWN. */
    fun resetConsentPref() {
        Apptics.prefs.edit().remove(AppticsSettings.TRACKING_STATE).apply()
        DebugLogger.debug("AppticsAnalytics - Consent reset.")
    }
}
