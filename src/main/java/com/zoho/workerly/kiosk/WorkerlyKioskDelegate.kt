/*
 * Application subclass that, on process start, stores itself and a shared-preferences handle in
 * companion fields. It then initializes Apptics, the IAM client SDK and shake-for-feedback in that
 * order, and finally sets the tracking status. The companion fields are lateinit, so iamInitialize
 * and any other reader of INSTANCE or alwaysPreference must run only after onCreate has assigned
 * them.
 */
package com.zoho.workerly.kiosk

import android.app.Application
import android.content.SharedPreferences

import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.accountsHeader
import com.zoho.workerly.kiosk.utils.Utils.clientId
import com.zoho.workerly.kiosk.utils.Utils.clientSecret
import com.zoho.workerly.kiosk.utils.Utils.portalId

class WorkerlyKioskDelegate : Application(){

    public override fun onCreate() {
        super.onCreate()
        // Assigned before appticsInitialize and iamInitialize, which both read it.
        INSTANCE = this
        alwaysPreference = Utils.alwaysSharedPreference()
        appticsInitialize()
        iamInitialize()
        initiateShakeForFeedback()
        // This runs last, so every process start sets this tracking state after Apptics has been
        // initialized.
        AppticsSettings.setTrackingStatus(AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII);
    }

    private fun initiateShakeForFeedback(){
        // If enabling shake-for-feedback fails, the stack trace is printed and startup continues.
        try {
            AppticsFeedback.enableShakeForFeedback() //for shake
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun appticsInitialize() {

        /* Initializing Apptics */
        Apptics.init(INSTANCE)
        AppticsSettings.setThemeRes(R.style.AppticsFeedbackTheme);
    }

    companion object {
        lateinit var INSTANCE: WorkerlyKioskDelegate
        lateinit var alwaysPreference: SharedPreferences

        /**
         * Skips IAM setup when the stored portal ID equals Constants.EMPTY. Otherwise it passes
         * the header, client ID, client secret and portal ID held in preferences, together with
         * the constant redirect URL and scopes.
         */
        fun iamInitialize() {
            if (alwaysPreference.portalId != Constants.EMPTY) {
                val sdk = IAMClientSDK.getInstance(INSTANCE)
                sdk.init(alwaysPreference.accountsHeader, Constants.REDIRECT_URL, alwaysPreference.clientId, alwaysPreference.clientSecret, alwaysPreference.portalId, Constants.OAUTH_SCOPES)
            }
        }

    }
}
