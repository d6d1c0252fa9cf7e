/*
 * On the main thread, dismisses the shared info dialog and runs the proceed callback with the
 * operation. Only after that does it cancel the job.
 */
package com.zoho.workerly.kiosk.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun proceedAfterProgress(proceedFunction: ((String) -> Unit), operation: String, job: Job) {
    withContext(Dispatchers.Main) {
        Utils.infoDialog!!.dismiss()
        proceedFunction(operation)
        job.cancel()
    }
}
