/*
 * Runs a once-a-second countdown on the dialog. Each tick, on the main thread, moves the progress
 * bar and shows the remaining count from the shared IntRef. After the last tick it hides both
 * buttons, dismisses the info dialog and runs the proceed callback.
 */
package com.zoho.workerly.kiosk.utils

import android.view.View
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.databinding.DialogCheckoutBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runProgressCountdown(dialogView: DialogCheckoutBinding, pStatus: Ref.IntRef, proceedFunction: ((String) -> Unit), operation: String) {
    while (pStatus.element >= -1) {
        withContext(Dispatchers.Main) {
            // For example, counting down from 5 sets progress to 0 through 6.
            dialogView.progressBar.progress = 5 - pStatus.element
            // At -1 the bar still advances, but the text stays at 0.
            if (pStatus.element >= 0) {
                dialogView.txtProgress.text = pStatus.element.toString()
            }
            pStatus.element--
            if (pStatus.element == -2) {
                dialogView.positiveButton.visibility = View.INVISIBLE
                dialogView.negativeButton.visibility = View.INVISIBLE
                Utils.infoDialog!!.dismiss()
                proceedFunction(operation)
                Utils.addEvent(ZAEvents.Dialog.dialogNegativeAUTO)
                cancel()
            }
        }
        delay(1000)
    }
}
