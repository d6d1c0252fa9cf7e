// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.common

object AppticsSettings {

    internal const val TRACKING_STATE = "trackingState"

    /** The theme of the SDK's own screens (feedback form, image annotation); 0 keeps the app's. */
    internal var feedbackTheme = 0
        private set

    fun setThemeRes(themeRes: Int) {
        feedbackTheme = themeRes
    }

    /** Stored in the "apptics" preferences, so the choice outlives the process. */
    fun setTrackingStatus(state: AppticsTrackingState) {
        Apptics.prefs.edit().putString(TRACKING_STATE, state.name).apply()
    }

    internal fun getTrackingStatus(): AppticsTrackingState =
        Apptics.prefs.getString(TRACKING_STATE, null)?.let { AppticsTrackingState.valueOf(it) }
            ?: AppticsTrackingState.UNKNOWN
}
