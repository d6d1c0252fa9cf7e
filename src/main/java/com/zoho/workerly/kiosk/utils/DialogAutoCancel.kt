/*
 * Waits ten seconds, then, on the main thread, logs the dialogNegativeAUTO event and cancels the
 * shared info dialog.
 */
package com.zoho.workerly.kiosk.utils

import com.zoho.apptics.analytics.ZAEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun autoCancelOneButtonDialog() {
    delay(10000)
    withContext(Dispatchers.Main) {
        Utils.addEvent(ZAEvents.Dialog.dialogNegativeAUTO)
        // The !! throws if Utils.infoDialog is null by then.
        Utils.infoDialog!!.cancel()
    }
}
