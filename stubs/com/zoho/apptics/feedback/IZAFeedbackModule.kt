// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.feedback.IZAFeedbackManager

/** What AppticsFeedback needs from the rest of the SDK. */
interface IZAFeedbackModule {
    fun getFeedbackPreference(): SharedPreferences
    fun getCurrentActivityInstance(): Activity?
    fun getDeviceMetaInfo(): DeviceMetaInfo
    fun getFeedbackContext(): Context
    fun getFeedbackManagerInstance(): IZAFeedbackManager
}
