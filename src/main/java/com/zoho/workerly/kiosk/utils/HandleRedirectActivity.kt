/*
 * Activity that shows its layout and hands itself to the IAM client SDK so the SDK can process the
 * incoming sign-in redirect.
 */
package com.zoho.workerly.kiosk.utils

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.workerly.kiosk.R

class HandleRedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_handle_redirect)
        try {
            // Any exception from the SDK is caught and only logged, so a failed redirect does not
            // crash onCreate.
            IAMClientSDK.getInstance(this).handleRedirection(this)
            MLog.v(javaClass.name, "IAM HandleRedirectActivity success")
        } catch (e: Exception) {
            e.printStackTrace()
            MLog.e(javaClass.name, "IAM HandleRedirectActivity exception")
        }
    }


}
