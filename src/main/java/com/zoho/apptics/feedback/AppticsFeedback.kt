/*
 * Provides the app-side entry point for feedback and bug reports. It captures the current screen,
 * opens the feedback and image-annotation activities, keeps the shake and anonymous-alert switches
 * in SharedPreferences, and builds a JSON payload of device details plus optional logs and
 * diagnostics. In the queued path, sendFeedback checks the email, fetches the user and org pair on
 * the IO dispatcher and hands off to formatAndEnqueue. That method stores the row through
 * feedbackManager().addFeedback and then calls addWork, which schedules a WorkManager job carrying
 * only the row id. The instant path builds the same payload but sends it directly and returns a
 * status. Preferences, context, device info, the current activity and the manager are all looked
 * up through feedbackModule on every access.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Patterns
import android.widget.Toast
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.currentTime
import com.zoho.apptics.core.feedback.FeedbackSyncFailure
import com.zoho.apptics.core.feedback.FeedbackSyncStatus
import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.feedback.di.AppticsFeedbackGraph
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object AppticsFeedback {

    /**
     * Upper bound on the default message length; a 2000-character message is passed through, while
     * a 2001-character one is dropped and the screen opens empty.
     */
    private const val messageLimit = 2000

    /**
     * Replacing this redirects every later preference, context, device-info, activity and manager
     * lookup in this object, since none of them are cached.
     */
    var feedbackModule: IZAFeedbackModule = AppticsFeedbackModuleImpl

    /**
     * Defaults here match the defaults of setShakeDetectionParams, so calling it with no arguments
     * restores them.
     */
    internal var shakeThreshold = 1.5f

    internal var shakeCount = 3

    /**
     * Stays -1 until the first insert; formatAndEnqueue overwrites it with each newly inserted row
     * id.
     */
    internal var feedbackRowId: Int = -1

    /**
     * Key for the row id in the work input data that addWork builds.
     */
    internal val FEEDBACK_ROW_ID = "feedbackRowId"

    internal var feedbackIcon: Int = R.drawable.feedback_notification_icon

    /**
     * Every capture writes to this same cache file, so a new screenshot replaces the previous one.
     * The name is also passed as the fileName extra.
     */
    private const val SCREENSHOT_FILE_NAME = "ZohoAppticsReportBug.png"

    @JvmStatic
    var isAnonymousOptionNeeded = true

    @JvmStatic
    var isChooseAccountEnabled = true

    var shakeDetectionCallBack: () -> File? = { null }

    /**
     * Master gate: once turnOffShakeToFeedback clears it, the enable and disable calls do nothing
     * and the public check returns false. Nothing in this object sets it back to true.
     */
    internal var isPresentShakeToFeedback = true

    @JvmStatic
    var shakeDialogDontShowAgainCallback: (() -> Unit)? = null

    internal var isShakeDialogVisible = false

    @JvmStatic
    var overrideSecureWindowFlagForReportBug = false

    @JvmStatic
    var allowOnlyValidEmailAddresses = false

    @JvmStatic
    var onExternalAppOpened: ((Boolean) -> Unit)? = null

    @JvmStatic
    var onFeedbackSent: ((feedbackMessage: String, type: Type) -> Unit)? = null

    @JvmStatic
    var onShakeCallback: ((Activity) -> Unit)? = null


    // this preference is used to store shake to feedback state
    internal var isShakeForFeedbackEnabled
        get() = feedbackPref.getBoolean("dontShowShakePopUp", true)
        set(value) {
            // apply() writes asynchronously but updates the in-memory map at once, so the getter
            // in the log line already returns the new value. The flag defaults to true when the
            // key is absent.
            feedbackPref.edit().putBoolean("dontShowShakePopUp", value).apply()
            DebugLogger.debug("AppticsFeedback - Updated isShakeForFeedbackEnabled: $isShakeForFeedbackEnabled")
        }

    // this preference is used to store anonymous popup state
    internal var isAnonymousAlertEnabled
        get() = feedbackPref.getBoolean("anonymousAlertPopup", true)
        set(value) {
            // Defaults to true when the key has never been written.
            feedbackPref.edit().putBoolean("anonymousAlertPopup", value).apply()
            DebugLogger.debug("AppticsFeedback - Updated isAnonymousAlertEnabled: $isAnonymousAlertEnabled")
        }

    internal var isAnonymousAlertByDefault
        get() = feedbackPref.getBoolean("anonymousAlertByDefault", false)
        set(value) {
            // Unlike the two flags above, this one defaults to false.
            feedbackPref.edit().putBoolean("anonymousAlertByDefault", value).apply()
            DebugLogger.debug("AppticsFeedback - Updated isAnonymousAlertByDefaultEnabled: $isAnonymousAlertByDefault")
        }

    internal val feedbackPref: SharedPreferences
        get() = feedbackModule.getFeedbackPreference()

    /**
     * Captures the screen to a cache file and opens the annotation screen on it. If capture fails,
     * only a log line is written and no screen opens.
     */
    fun reportBug(activity: Activity) {
        val imageUri = takeScreenshot(activity)
        if (imageUri != null) {
            val uri = Uri.fromFile(imageUri)
            openBugReporter(activity, uri, SCREENSHOT_FILE_NAME)
        } else {
            DebugLogger.debug("AppticsFeedback - Screenshot file not found.")
        }
    }

    /**
     * Any exception from parsing the string or starting the activity is caught and logged, so a
     * bad URI leaves the caller with no UI and no error.
     */
    fun reportBugWithScreenshotUri(activity: Activity, uriString: String) {
        try {
            val uri = Uri.parse(uriString)
            openBugReporter(activity, uri, SCREENSHOT_FILE_NAME)
        } catch (e: Exception) {
            DebugLogger.debug("AppticsFeedback: \n" + e.stackTraceToString())
        }
    }

    @Deprecated("For internal use only.")
    fun openFeedback(
        activity: Activity,
        source: String,
        defaultFeedbackMessage: String? = null
    ) {
        // Orientation and type go in as strings here, while openBugReporter sends them as Ints.
        // The receiving activity sees different extra types for the two entry points.
        val intent = Intent(activity, IZAFeedbackActivity::class.java)
        intent.putExtra("previousScreenName", feedbackModule.getCurrentActivityInstance()?.localClassName ?: "")
        intent.putExtra("orientation", feedbackModule.getDeviceMetaInfo().orientation.value.toString())
        intent.putExtra("source", source)
        intent.putExtra("type", "1")
        if (defaultFeedbackMessage != null) {
            intent.putExtra("defaultFeedbackMessage", defaultFeedbackMessage)
        }
        activity.startActivity(intent)
        feedbackModule.getCurrentActivityInstance()
    }

    fun openFeedback(activity: Activity) {
        openFeedback(activity, "0")
    }

    /**
     * Over-limit messages are not truncated; the screen opens with no default message at all.
     */
    fun openFeedbackWithDefaultMessage(activity: Activity, defaultFeedbackMessage: String) {
        if (defaultFeedbackMessage.length > messageLimit) {
            DebugLogger.debug("AppticsFeedback - Default message limit is 2000. Provide a valid message.")
            openFeedback(activity)
        } else {
            openFeedback(activity, "0", defaultFeedbackMessage)
        }
    }


    /**
     * Persists the flag before registering the listener, so the stored state matches even if
     * registration is reached later. Both steps are skipped when shake support has been turned
     * off.
     */
    fun enableShakeForFeedback() {
        if (isPresentShakeToFeedback) {
            isShakeForFeedbackEnabled = true
            AppticsFeedbackGraph.getShakeFeedbackManager().registerListener()
        }
    }

    fun disableShakeForFeedback() {
        if (isPresentShakeToFeedback) {
            isShakeForFeedbackEnabled = false
            AppticsFeedbackGraph.getShakeFeedbackManager().unregisterListener()
        }
    }

    /**
     * Returns the stored preference only while shake support is present; otherwise it is false
     * whatever was saved.
     */
    fun isShakeForFeedbackEnabled() = if (isPresentShakeToFeedback) {
        isShakeForFeedbackEnabled
    } else false

    fun enableAnonymousUserAlert() {
        isAnonymousAlertEnabled = true
    }

    fun disableAnonymousUserAlert() {
        isAnonymousAlertEnabled = false
    }

    fun enableAnonymousAlertByDefault() {
        isAnonymousAlertByDefault = true
    }

    fun disableAnonymousAlertByDefault() {
        isAnonymousAlertByDefault = false
    }

    fun isAnonymousUserAlertEnabled() = isAnonymousAlertEnabled

    /**
     * Suspends and returns the manager's sync result instead of queuing. A null email skips
     * validation, while a non-null one that fails the pattern returns FeedbackSyncFailure without
     * sending anything.
     */
    suspend fun sendFeedbackInstantlyWithoutRetries(
        type: Type,
        feedbackMessage: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        guestMailId: String? = null,
        forceToAnonymous: Boolean = false,
        attachmentsUri: ArrayList<Uri>? = null
    ): FeedbackSyncStatus {
        if (guestMailId == null || Patterns.EMAIL_ADDRESS.matcher(guestMailId).matches()) {
            val attachments = ArrayList<String>()

            if (attachmentsUri != null) {
                for (uri in attachmentsUri) {
                    attachments.add(uri.toString())
                }
            }

            // Falls back to an empty string when there is no current activity.
            val lastScreenName = activity?.javaClass?.canonicalName ?: ""

            val userIdOrgIdPair = withContext(Dispatchers.IO) {
                getUserIdOrgIdPair(guestMailId, forceToAnonymous)
            }

            // Each diagnostics entry is followed by a newline, and header entries get "------"
            // first. For example, header "Device" then entry "RAM" yield "Device------\nRAM\n".
            var diagnostics: StringBuilder? = null
            if (includeDiagnostics) {
                val diagnosticsText = StringBuilder()
                for (diagnosticsData in AppticsLogs.diagnosticsList) {
                    diagnosticsText.append(diagnosticsData.log)
                    if (diagnosticsData.isHeader)
                        diagnosticsText.append("------")
                    diagnosticsText.append("\n")
                }
                diagnostics = diagnosticsText
            }

            var logs: StringBuilder? = null
            if (includeLogs) {
                val logsText = StringBuilder()
                for (logsData in AppticsLogs.logsList) {
                    logsText.append(logsData.log)
                    logsText.append("\n")
                }
                logs = logsText
            }

            val attachmentCount = attachments.size
            // Each requested block counts as one file even when its list is empty, because the
            // builder is non-null once requested. Asking for both gives 2; asking only for logs
            // gives 1.
            val logFileCount = (if (logs != null) 1 else 0) + (if (diagnostics != null) 1 else 0)

            val feedInfo = JSONObject()
            feedInfo.put("report", feedbackMessage)
            feedInfo.put("networkstatus", feedbackModule.getDeviceMetaInfo().networkStatus)
            feedInfo.put("networkbandwidth", 0)
            feedInfo.put("orientation", feedbackModule.getDeviceMetaInfo().orientation.value)
            feedInfo.put("battery", feedbackModule.getDeviceMetaInfo().batteryLevel)
            feedInfo.put("edge", feedbackModule.getDeviceMetaInfo().edgeStatus)
            feedInfo.put("ram", feedbackModule.getDeviceMetaInfo().totalRam)
            feedInfo.put("screenname", lastScreenName)
            feedInfo.put("sessionstarttime", feedbackModule.getDeviceMetaInfo().sessionStartTime)
            feedInfo.put("attachmentcount", attachmentCount)
            feedInfo.put("logfilecount", logFileCount)
            feedInfo.put("tag", "")
            // FEEDBACK maps to "1" and BUG to "0". Source is fixed at "2" here, whereas
            // openFeedback passes "0" and openBugReporter passes 1.
            feedInfo.put("type", if (type == Type.FEEDBACK) "1" else "0")
            feedInfo.put("source", "2")
            // The timestamp is taken when the payload is built, not when the server receives it.
            feedInfo.put("happendat", currentTime)
            return feedbackManager().sendFeedbackInstantlyWithoutRetry(feedInfo.toString(), userIdOrgIdPair?.first, userIdOrgIdPair?.second, guestMailId, logs, diagnostics, attachments)
        } else {
            DebugLogger.debug("AppticsFeedback - Invalid email patterns.")
            return FeedbackSyncFailure()
        }
    }

    @JvmOverloads
    fun sendFeedback(
        type: Type,
        feedbackMessage: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        guestMailId: String? = null,
        forceToAnonymous: Boolean = false,
        attachmentsUri: ArrayList<Uri>? = null
    ) {
        if (guestMailId == null || Patterns.EMAIL_ADDRESS.matcher(guestMailId).matches()) {
            // The scope is new and held by nothing here, so the submission keeps running after the
            // calling screen is gone.
            CoroutineScope(Dispatchers.Main).launch {
                val attachments = ArrayList<String>()

                if (attachmentsUri != null) {
                    for (uri in attachmentsUri) {
                        attachments.add(uri.toString())
                    }
                }

                val lastScreenName = activity?.javaClass?.canonicalName ?: ""

                val userIdOrgIdPair = withContext(Dispatchers.IO) {
                    getUserIdOrgIdPair(guestMailId, forceToAnonymous)
                }

                formatAndEnqueue(
                    feedbackMessage = feedbackMessage,
                    userId = userIdOrgIdPair?.first, orgId = userIdOrgIdPair?.second, guestMailId = guestMailId,
                    orientation = feedbackModule.getDeviceMetaInfo().orientation.value.toString(),
                    screenName = lastScreenName,
                    type = if (type == Type.FEEDBACK) "1" else "0",
                    source = "2",
                    includeLogs = includeLogs,
                    includeDiagnostics = includeDiagnostics,
                    attachmentsUri = attachments
                )
            }
        } else {
            DebugLogger.debug("AppticsFeedback - Invalid email patterns.")
        }
    }

    /**
     * runBlocking blocks the calling thread until the manager returns, so calling this on the main
     * thread stalls the UI for the whole lookup.
     */
    fun getPendingFeedbacks(): JSONArray {
        return runBlocking {
            feedbackManager().pendingFeedbacks()
        }
    }

    /**
     * Sizes an ARGB_8888 bitmap to the display metrics and draws the window's root view onto it.
     * At 1080x2400 that is 1080×2400×4 = 10,368,000 bytes. Catching Throwable also turns an
     * OutOfMemoryError from that allocation into a null result.
     */
    internal fun takeScreenshot(activity: Activity): File? {
        return try {
            // Capture the current screen's root view as a Bitmap
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val view = activity.window.decorView.rootView
            view.draw(canvas)

            val file = File(context.cacheDir, SCREENSHOT_FILE_NAME)
            // PNG is lossless, so the quality argument has no effect. use() closes the stream even
            // if compress throws.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            return file
        } catch (e: Throwable) {
            DebugLogger.error("AppticsFeedback: \n" + e.stackTraceToString())
            return null
        }
    }

    /**
     * attachmentPosition -1 tells the annotation screen this image has no slot in an attachment
     * list yet. Source 1 and type 0 are sent as Ints.
     */
    internal fun openBugReporter(activity: Activity, imageUri: Uri, fileName: String) {
        val intent = Intent(activity, IZAImageAnnotationActivity::class.java)
        intent.setData(imageUri)
        intent.putExtra("attachmentPosition", -1)
        intent.putExtra("fileName", fileName)
        intent.putExtra("previousScreenName", feedbackModule.getCurrentActivityInstance()?.localClassName ?: "")
        intent.putExtra("orientation", feedbackModule.getDeviceMetaInfo().orientation.value)
        intent.putExtra("source", 1)
        intent.putExtra("type", 0)
        activity.startActivity(intent)
        DebugLogger.debug("AppticsFeedback - Open Bug Reporter.")
    }

    @JvmStatic
    fun removeOnFeedbackSentListener() {
        // Clears the callback so no later submission notifies the old listener.
        this.onFeedbackSent = null
    }

    @JvmStatic
    fun setOnFeedbackSentListener(callback: (feedbackMessage: String, type: Type) -> Unit) {
        this.onFeedbackSent = callback
    }

    @JvmStatic
    @JvmOverloads
    fun setShakeDetectionParams(shakeThreshold: Float = 1.5f, shakeCount: Int = 3) {
        this.shakeCount = shakeCount
        this.shakeThreshold = shakeThreshold
    }

    /**
     * Only FEEDBACK maps to payload type "1"; BUG and anything else map to "0".
     */
    enum class Type {
        FEEDBACK, BUG
    }

    /**
     * Resolved on each read, so it reflects whichever activity the module reports as current at
     * that moment.
     */
    val activity: Activity?
        get() = feedbackModule.getCurrentActivityInstance()

    val context: Context
        get() = feedbackModule.getFeedbackContext()

    fun feedbackManager(): IZAFeedbackManager = feedbackModule.getFeedbackManagerInstance()

    /**
     * Callers pass orientation, type and source already formatted as strings. The payload is built
     * on the caller's thread, and only the insert and scheduling move to IO. isFromOurUi decides
     * whether a success toast appears.
     */
    internal fun formatAndEnqueue(
        feedbackMessage: String, userId: String? = null, orgId: String? = null,
        guestMailId: String? = null, orientation: String, screenName: String,
        type: String,
        source: String,
        includeLogs: Boolean, includeDiagnostics: Boolean,
        attachmentsUri: ArrayList<String> = ArrayList(), isFromOurUi: Boolean = false
    ) {

        var diagnostics: StringBuilder? = null
        if (includeDiagnostics) {
            DebugLogger.debug("AppticsFeedback - Include Diagnostics was enabled.")
            val diagnosticsText = StringBuilder()
            for (diagnosticsData in AppticsLogs.diagnosticsList) {
                diagnosticsText.append(diagnosticsData.log)
                if (diagnosticsData.isHeader)
                    diagnosticsText.append("------")
                diagnosticsText.append("\n")
            }
            diagnostics = diagnosticsText
        }

        var logs: StringBuilder? = null
        if (includeLogs) {
            DebugLogger.debug("AppticsFeedback - Include Logs was enabled.")
            val logsText = StringBuilder()
            for (logsData in AppticsLogs.logsList) {
                logsText.append(logsData.log)
                logsText.append("\n")
            }
            logs = logsText
        }

        val attachmentCount = attachmentsUri.size
        val logFileCount = (if (logs != null) 1 else 0) + (if (diagnostics != null) 1 else 0)

        val feedInfo = JSONObject()
        feedInfo.put("report", feedbackMessage)
        feedInfo.put("networkstatus", feedbackModule.getDeviceMetaInfo().networkStatus)
        feedInfo.put("networkbandwidth", 0)
        feedInfo.put("orientation", orientation)
        feedInfo.put("battery", feedbackModule.getDeviceMetaInfo().batteryLevel)
        feedInfo.put("edge", feedbackModule.getDeviceMetaInfo().edgeStatus)
        feedInfo.put("ram", feedbackModule.getDeviceMetaInfo().totalRam)
        feedInfo.put("screenname", screenName)
        feedInfo.put("sessionstarttime", feedbackModule.getDeviceMetaInfo().sessionStartTime)
        feedInfo.put("attachmentcount", attachmentCount)
        feedInfo.put("logfilecount", logFileCount)
        feedInfo.put("tag", "")
        feedInfo.put("type", type)
        feedInfo.put("source", source)
        feedInfo.put("happendat", currentTime)

        CoroutineScope(Dispatchers.IO).launch {
            // The shared field is overwritten by every enqueue, so with overlapping submissions
            // it holds whichever insert finished last; this submission enqueues its own row id.
            val rowId = feedbackManager().addFeedback(
                feedbackInfo = feedInfo.toString(), userId = userId, orgId = orgId,
                guestMailId = guestMailId, logs = logs, diagnostics = diagnostics,
                attachmentsUri = attachmentsUri
            ).toInt()
            feedbackRowId = rowId
            DebugLogger.debug("AppticsFeedback - Feedback Row ID: $rowId")
            // Scheduled only after the insert returns, so the worker never receives an id for a
            // row that does not exist yet.
            addWork(rowId, isFromOurUi)
        }
    }

    /**
     * The worker gets only the row id and must load the payload itself. It waits for any connected
     * network and a battery that is not low, and retries back off exponentially from 30 minutes.
     * WorkManager.getInstance throws IllegalStateException when WorkManager is not initialized,
     * which is caught here. In that case a warning toast is shown and no success toast.
     */
    internal fun addWork(feedbackRowId: Int, isFromOurUi: Boolean) {
        try {
            val data = Data.Builder()
                .putInt(FEEDBACK_ROW_ID, feedbackRowId)
                .build()
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(SendFeedbackWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(context).enqueue(request)
            // The success toast appears only after enqueue returned without throwing and only for
            // submissions from the library's own screens.
            if (isFromOurUi) {
                showSuccessToast()
            }
            DebugLogger.debug("AppticsFeedback - Enqueue the WorkManager.")
        } catch (e: Error) {
            DebugLogger.error("AppticsFeedback:\n" + e.stackTraceToString())
            showWarningToast()
        } catch (e: IllegalStateException) {
            DebugLogger.error("AppticsFeedback:\n" + e.stackTraceToString())
            showWarningToast()
        }
    }

    /**
     * Posted to Main because addWork runs inside an IO coroutine, and Toast must be shown from a
     * thread with a Looper.
     */
    private fun showWarningToast() {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(context, R.string.apptics_something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessToast() {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(context, R.string.apptics_thank_you, Toast.LENGTH_SHORT).show()
        }
    }

    fun setFeedbackNotificationIcon(icon: Int) {
        // No validation is done, so any Int is stored as given.
        feedbackIcon = icon
    }

    fun turnOffShakeToFeedback() {
        // One-way switch: after this, enableShakeForFeedback and disableShakeForFeedback do
        // nothing, and no listener is registered or unregistered through them.
        isPresentShakeToFeedback = false
    }
}
