// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.core.feedback.AppticsFeedbackManager
import com.zoho.apptics.core.feedback.IZAFeedbackManager

object AppticsFeedbackModuleImpl : IZAFeedbackModule {

    override fun getFeedbackPreference(): SharedPreferences =
        Apptics.context.getSharedPreferences("apptics_feedback", Context.MODE_PRIVATE)

    override fun getCurrentActivityInstance(): Activity? = Apptics.activity

    override fun getDeviceMetaInfo(): DeviceMetaInfo = DeviceMetaInfo.of(Apptics.context)

    override fun getFeedbackContext(): Context = Apptics.context

    override fun getFeedbackManagerInstance(): IZAFeedbackManager = AppticsFeedbackManager
}
