// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.ui

import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsResourceProcessor

/** What the in-tree SettingViewModel reads and changes; no screen of the app creates one. */
interface SettingAction {
    fun checkCrashModuleIsPresent(): Boolean
    fun getConsentState(): AppticsTrackingState
    fun getAnonymityType(): Int
    fun checkLoggerIsPresent(): Boolean
    fun getRemoteLoggerState(): Boolean
    fun setRemoteLoggerEnabled(value: Boolean)
    fun setTrackingStatus(state: AppticsTrackingState)
}

/**
 * The SDK's own settings, which its settings screen hands to SettingViewModel: the stored consent,
 * the project's anonymity type, and the remote logger's switch (in the "apptics" preferences).
 * This stand-in has no crash module.
 */
object AppticsSettingAction : SettingAction {
    private const val REMOTE_LOGGER = "remoteLogger"

    override fun checkCrashModuleIsPresent() = false
    override fun getConsentState() = AppticsSettings.getTrackingStatus()
    override fun getAnonymityType() = AppticsResourceProcessor().appticsAnonymityType.toInt()
    override fun checkLoggerIsPresent() = true
    override fun getRemoteLoggerState() = Apptics.prefs.getBoolean(REMOTE_LOGGER, false)
    override fun setRemoteLoggerEnabled(value: Boolean) {
        Apptics.prefs.edit().putBoolean(REMOTE_LOGGER, value).apply()
    }
    override fun setTrackingStatus(state: AppticsTrackingState) = AppticsSettings.setTrackingStatus(state)
}
