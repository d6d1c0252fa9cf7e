/*
 * Cancels the given job, then dismisses the shared info dialog, both on the main thread.
 */
package com.zoho.workerly.kiosk.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun cancelProgressDialog(job: Job) {
    withContext(Dispatchers.Main) {
        job.cancel()
        Utils.infoDialog!!.dismiss()
    }
}
