// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
// There is no feedback server: "sending" a feedback marks its stored row as sent, so a run can read
// back what was sent from files/apptics/feedback.json (attachments copied beside it).
package com.zoho.apptics.core.feedback

import android.net.Uri
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.core.currentTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Rows: {"rowid", "feedinfo" (the JSON the app built), "userid", "orgid", "guestmailid", "logs",
 * "diagnostics", "attachments" (paths of the copies), "synced", "syncedat"}.
 */
object AppticsFeedbackManager : IZAFeedbackManager {

    private const val FEEDBACK_FILE = "feedback.json"

    @Synchronized
    override fun addFeedback(
        feedbackInfo: String, userId: String?, orgId: String?, guestMailId: String?,
        logs: StringBuilder?, diagnostics: StringBuilder?, attachmentsUri: ArrayList<String>
    ): Long {
        val rows = read()
        var rowId = 1L
        for (i in 0 until rows.length()) rowId = maxOf(rowId, rows.getJSONObject(i).getLong("rowid") + 1)
        val row = JSONObject()
        row.put("rowid", rowId)
        row.put("feedinfo", JSONObject(feedbackInfo))
        row.put("userid", userId ?: JSONObject.NULL)
        row.put("orgid", orgId ?: JSONObject.NULL)
        row.put("guestmailid", guestMailId ?: JSONObject.NULL)
        row.put("logs", logs?.toString() ?: JSONObject.NULL)
        row.put("diagnostics", diagnostics?.toString() ?: JSONObject.NULL)
        row.put("attachments", copyAttachments(rowId, attachmentsUri))
        row.put("synced", false)
        rows.put(row)
        write(rows)
        DebugLogger.debug("AppticsFeedback - Stored feedback $rowId.")
        return rowId
    }

    @Synchronized
    override fun sendFeedbackInstantlyWithoutRetry(
        feedbackInfo: String, userId: String?, orgId: String?, guestMailId: String?,
        logs: StringBuilder?, diagnostics: StringBuilder?, attachmentsUri: ArrayList<String>
    ): FeedbackSyncStatus =
        syncFeedback(addFeedback(feedbackInfo, userId, orgId, guestMailId, logs, diagnostics, attachmentsUri))

    @Synchronized
    override fun syncFeedback(rowId: Long): FeedbackSyncStatus {
        val rows = read()
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            if (row.getLong("rowid") == rowId) {
                row.put("synced", true)
                row.put("syncedat", currentTime)
                write(rows)
                DebugLogger.debug("AppticsFeedback - Sent feedback $rowId.")
                return FeedbackSyncSuccess()
            }
        }
        DebugLogger.error("AppticsFeedback - No stored feedback $rowId.")
        return FeedbackSyncFailure()
    }

    @Synchronized
    override fun pendingFeedbacks(): JSONArray {
        val rows = read()
        val pending = JSONArray()
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            if (!row.getBoolean("synced")) pending.put(row)
        }
        return pending
    }

    private fun read(): JSONArray {
        val file = Apptics.file(FEEDBACK_FILE)
        return if (file.exists()) JSONArray(file.readText()) else JSONArray()
    }

    private fun write(rows: JSONArray) {
        Apptics.file(FEEDBACK_FILE).writeText(rows.toString())
    }

    /** Copies each attachment beside the rows (a screenshot in the cache is overwritten by the next one). */
    private fun copyAttachments(rowId: Long, attachmentsUri: List<String>): JSONArray {
        val copies = JSONArray()
        attachmentsUri.forEachIndexed { index, uriString ->
            val uri = Uri.parse(uriString)
            val copy = Apptics.file("feedback/$rowId-$index-${uri.lastPathSegment ?: "attachment"}")
            try {
                Apptics.context.contentResolver.openInputStream(uri)!!.use { input ->
                    copy.outputStream().use { input.copyTo(it) }
                }
                copies.put(copy.path)
            } catch (e: Exception) {
                DebugLogger.error("AppticsFeedback - Attachment $uriString not copied: $e")
            }
        }
        return copies
    }
}
