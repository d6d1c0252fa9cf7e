/*
 * Requests a temp's kiosk details for an entered code on the main thread when a portal zgid is
 * stored, logs the request link, then starts observing the response for that code.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.accounts.clientframework.IAMToken
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zoho.workerly.kiosk.utils.Utils.urlHead
import com.zoho.workerly.kiosk.utils.Utils.zgid

suspend fun Temp2PinFragment.fetchTempDetailsForKiosk(token: IAMToken?, enteredKey: String) {
    withContext(Dispatchers.Main) {
        // A null zgid skips only the request; the logging and observing after this block still
        // run.
        alwaysPreference.zgid?.let {
            viewModel.getTempDetailsForKioskModel(
                Utils.getHeaderUserAgent(activity!!),
                Constants.AUTHORIZATION_PREFIX + token?.token,
                alwaysPreference.zgid!!,
                enteredKey
            )
        }
        MLog.v(
            this@fetchTempDetailsForKiosk.javaClass.simpleName,
            "Link = ${WorkerlyKioskDelegate.alwaysPreference.urlHead}v2/kiosk/gettempdetailsforkiosk?portalZgid=${alwaysPreference.zgid!!}&tempCode=${enteredKey}"
        )
        MLog.justChecking("tempKey2 :: $enteredKey")
        // Runs after the request is issued and receives the same entered code.
        observeTempDetailsResponse(enteredKey)
    }
}
