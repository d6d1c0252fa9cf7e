/*
 * Backs a tracking-settings screen. It reads the stored consent state, anonymity type and module
 * presence from settingAction into LiveData that the view observes, and it writes a new consent
 * state back whenever one of the three tracking switches is toggled. The init block fills the
 * crash, usage and user-ID switches in a fixed order, so all three hold a value before any update
 * call. saveState reads them with non-null assertions and rebuilds a single AppticsTrackingState
 * from them. The logs switch is separate: its toggle goes straight to settingAction and is never
 * folded into the tracking state.
 */
package com.zoho.apptics.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.common.AppticsTrackingState.*

class SettingViewModel(private val settingAction: SettingAction) : ViewModel() {

    val crashTrackingSwitchState = MutableLiveData<Boolean>()
    val usageTrackingSwitchState = MutableLiveData<Boolean>()
    val userIdSwitchState = MutableLiveData<Boolean>()
    val logsSwitchState = MutableLiveData<Boolean>();
    // The three visibility fields hold View.VISIBLE or View.GONE, not booleans.
    val crashUIGroupVisibility = MutableLiveData<Int>()
    val logsUIGroupVisibility = MutableLiveData<Int>()
    val userUIGroupVisibility = MutableLiveData<Int>()

    init {
        // This gives the crash switch a non-null value even when the consent state sets nothing
        // for it.
        crashTrackingSwitchState.value = settingAction.checkCrashModuleIsPresent()
        // This overwrites the crash switch set just above, except for UNKNOWN, where the switch
        // keeps the crash-module result and the usage switch starts off.
        setConsentState(settingAction.getConsentState())
        // Crash group visibility depends only on whether the crash module is present, not on
        // consent, so the group can be visible while its switch is off.
        crashUIGroupVisibility.value = getCrashVisibilityState()
        // This runs after setConsentState, so it overrides any user-ID value set there.
        // The WITH_PII states end with true and all others with false, whatever the anonymity type.
        userIdSwitchState.value = getUserIdState();
        setUpLogsControl()
    }

    // The when is used as a returned expression, so it must list every AppticsTrackingState, and a
    // new state value would need a branch here.
    private fun getUserIdState(): Boolean {
        return when (settingAction.getConsentState()) {

            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                return true;
            }

            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.NO_TRACKING,
            AppticsTrackingState.UNKNOWN -> {
                return false;
            }
        }
    }


    // Maps one stored state onto the crash and usage switches and, through setUpUserIdSwitch, onto
    // the user group. For example, ONLY_USAGE_TRACKING_WITHOUT_PII with anonymity type 2 gives
    // crash false, usage true, a visible user group and a user switch of false.
    private fun setConsentState(consentState: AppticsTrackingState) {

        when (consentState) {
            USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(true)
            }
            USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(false)
            }
            ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(true)
            }
            ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = true
                setUpUserIdSwitch(false)
            }
            ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = false
                setUpUserIdSwitch(true)
            }
            ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = false
                setUpUserIdSwitch(false)
            }
            NO_TRACKING -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = false
                // NO_TRACKING hides the user group without setting the user switch, which init
                // later sets to false.
                userUIGroupVisibility.value = GONE
            }
            // UNKNOWN leaves the crash switch and the user group visibility untouched; the usage
            // switch starts off, as it is shown, so that a toggle can save a state.
            UNKNOWN -> {
                usageTrackingSwitchState.value = false
            }
        }
    }

    // This goes straight to settingAction without saveState, so the logs toggle leaves the
    // tracking state as it is.
    fun setRemoteLoggerEnabled(value: Boolean) {
        settingAction.setRemoteLoggerEnabled(value)
    }

    // Each update method writes its own switch and then saves. The persisted state is therefore
    // built from the new value plus the other two current values: with crash and usage on, turning
    // this off saves USAGE_AND_CRASH_TRACKING_WITHOUT_PII.
    fun updateUserIdSwitchState(isChecked: Boolean) {
        userIdSwitchState.value = isChecked
        saveState()
    }

    fun updateTrackingState(isChecked: Boolean) {
        usageTrackingSwitchState.value = isChecked
        saveState()
    }

    fun updateCrashTrackingSwitchState(isChecked: Boolean) {
        crashTrackingSwitchState.value = isChecked
        saveState()
    }

    // An anonymity type of 0 hides the user group and leaves the switch value alone. Any other
    // value shows the group and sets the switch from withPII.
    private fun setUpUserIdSwitch(withPII: Boolean) {
        val anonType = settingAction.getAnonymityType();
        if (anonType == 0) {
            userUIGroupVisibility.value = GONE
        } else {
            userUIGroupVisibility.value = VISIBLE
            userIdSwitchState.value = withPII;
        }
    }

    private fun getCrashVisibilityState(): Int {
        return if (settingAction.checkCrashModuleIsPresent()) {
            VISIBLE
        } else {
            GONE
        }
    }

    // Called from init and after every save, so the logs group and switch are re-read from
    // settingAction after each tracking change.
    private fun setUpLogsControl() {
        if (settingAction.checkLoggerIsPresent()) {
            logsUIGroupVisibility.value = VISIBLE
            logsSwitchState.value = settingAction.getRemoteLoggerState();
        } else {
            logsUIGroupVisibility.value = GONE
        }
    }


    // Builds the state from a decision tree over crash, then usage, then user ID. For example,
    // crash off, usage on and user on gives ONLY_USAGE_TRACKING_WITH_PII. When crash and usage are
    // both off, the user switch is ignored and the result is NO_TRACKING.
    private fun saveState() {
        val appticsTrackingState: AppticsTrackingState = if (crashTrackingSwitchState.value!!) {
            //If Crash Enabled
            if (usageTrackingSwitchState.value!!) {
                // If Usage Enabled
                if (userIdSwitchState.value!!) {
                    USAGE_AND_CRASH_TRACKING_WITH_PII
                } else {
                    USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                }
            } else {
                //If Usage Disabled and Only Crash Enabled
                if (userIdSwitchState.value!!) {
                    AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
                } else {
                    AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
                }
            }
        } else {
            //if Crash Disabled
            if (usageTrackingSwitchState.value!!) {
                //If it has Usage
                if (userIdSwitchState.value!!) {
                    //If it has User Identification
                    AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
                } else {
                    //If it does not have User Identification
                    AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
                }
            } else {
                //If it does not have Usage
                AppticsTrackingState.NO_TRACKING
            }
        }
        // The state is persisted first, then the logs controls are refreshed, then the user group
        // visibility is set.
        settingAction.setTrackingStatus(appticsTrackingState);
        setUpLogsControl();
        // After a save, user group visibility depends only on whether the new state is
        // NO_TRACKING.
        if (appticsTrackingState == AppticsTrackingState.NO_TRACKING) {
            userUIGroupVisibility.value = GONE
        } else {
            userUIGroupVisibility.value = VISIBLE
        }
    }
}
