// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.core.feedback

import org.json.JSONArray

/** Keeps submitted feedback and sends it. */
interface IZAFeedbackManager {

    /** Stores a feedback to be sent later; returns its row id. */
    fun addFeedback(
        feedbackInfo: String, userId: String?, orgId: String?, guestMailId: String?,
        logs: StringBuilder?, diagnostics: StringBuilder?, attachmentsUri: ArrayList<String>
    ): Long

    /** Stores and sends a feedback at once. */
    fun sendFeedbackInstantlyWithoutRetry(
        feedbackInfo: String, userId: String?, orgId: String?, guestMailId: String?,
        logs: StringBuilder?, diagnostics: StringBuilder?, attachmentsUri: ArrayList<String>
    ): FeedbackSyncStatus

    /** Sends the stored feedback with this row id (the feedback worker's job). */
    fun syncFeedback(rowId: Long): FeedbackSyncStatus

    /** The stored feedback not yet sent. */
    fun pendingFeedbacks(): JSONArray
}
