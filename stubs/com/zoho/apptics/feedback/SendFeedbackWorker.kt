// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.apptics.core.feedback.FeedbackSyncSuccess

/** Sends the stored feedback whose row id AppticsFeedback.addWork hands in. */
class SendFeedbackWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val rowId = inputData.getInt(AppticsFeedback.FEEDBACK_ROW_ID, -1)
        return if (AppticsFeedback.feedbackManager().syncFeedback(rowId.toLong()) is FeedbackSyncSuccess)
            Result.success() else Result.failure()
    }
}
