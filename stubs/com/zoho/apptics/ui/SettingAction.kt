// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsTrackingState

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
