/*
 * Collects the kiosk's process-wide helpers in one singleton: typed SharedPreferences extension
 * properties over the "always" preference file, clock and date formatting, bitmap and photo-file
 * helpers, and builders for the app's dialogs. Settings go in through saveKioskSetting and
 * saveKioskData and are read back through the getters, whose defaults (including the URL heads
 * built from subDomain, domain and EndPoints.topLevelDomain) apply only until a value is stored.
 * The dialog builders share the infoDialog field, which holds only the latest dialog, while the
 * progress spinner lives separately in alertDialog. The on-screen clock needs dateTimeOnResume to
 * schedule a task on a Timer and dateTimeOnPause to cancel it; a cancelled java.util.Timer refuses
 * new tasks, so each resume needs a fresh Timer.
 */
package com.zoho.workerly.kiosk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Base64
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate.Companion.alwaysPreference
import com.zoho.workerly.kiosk.databinding.DialogCheckoutBinding
import com.zoho.workerly.kiosk.databinding.DialogEdittextBinding
import com.zoho.workerly.kiosk.databinding.DialogInfoTwoButtonsDuplicateBinding
import com.zoho.workerly.kiosk.databinding.DialogOneButtonBinding
import com.zoho.workerly.kiosk.databinding.DialogTwoButtonsBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Utils {

    /**
     * Progress spinner created by openProgressDialog and read by isProgressLoading and
     * closeProgressDialog; it stays null until the first call to openProgressDialog.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Nothing in this object assigns it; deletePhoto and deleteAllPhotosInTheFolder test
     * isInitialized first, so neither throws while it is still unset.
     */
    lateinit var imageUri: Uri

    /**
     * Latest dialog shown by the dialog builders below; each builder replaces it, and button
     * listeners read it when clicked, not when shown.
     */
    var infoDialog: AlertDialog? = null
    /**
     * Starts at 0 and is not changed anywhere in this object.
     */
    var statusBarHeight = 0

    val CLICK_TIME_GAP = 2000L
    /**
     * Key names in the "always" preference file; renaming one leaves values already stored under
     * the old name unread.
     */
    val alwaysPreferenceString = "always"
    val isTwelveHourFormatString = "isTwelveHourFormat"
    val alwaysOnString = "alwaysOn"
    val subDomainString = "subDomain"
    val domainString = "domain"
    val urlHeadString = "urlHead"
    val accountsHeadString = "accountsHeader"
    val portalNameString = "portalName"
    val dcRegionString = "dcRegion"
    val portalIdString = "portalId"
    val clientIdString = "clientId"
    val clientSecretString = "clientSecret"
    val zgidString = "zgid"
    val isShiftRemarksEnabledString = "isShiftRemarksEnabled"
    val isCameraEnabledString = "isCameraEnabled"
    val dateTimeString = "dateTime"
    val whatIsTheDifferenceString = "whatIsTheDifference"
    val isFaceRecognitionEnabledString = "isFaceRecognitionEnabled"
    val keyDigitCountString = "keyDigitCount"
    val emailIdString = "emailId"
    val kioskNameString = "kioskName"
    val contactIdString = "contactId"
    val clientLogoString = "clientLogo"
    val kioskIdString = "kioskId"
    val contactNameString = "contactName"
    val cameraTimerString = "cameraTimer"
    val dontShowAgainString = "dontShowAgain"

    /**
     * Called on every access rather than cached here; Android keeps one SharedPreferences instance
     * per file name within the process, so repeated calls return the same cached data.
     */
    fun alwaysSharedPreference(): SharedPreferences =
        WorkerlyKioskDelegate.INSTANCE.getSharedPreferences(alwaysPreferenceString, Context.MODE_PRIVATE)

    /*
    * Sharedpreferences
    * */
    inline fun SharedPreferences.editMe(operation: (SharedPreferences.Editor) -> Unit) {
        // One editor per call: the operation stages its changes, and apply() makes them visible to
        // reads at once while writing to disk in the background.
        val editMe = edit()
        operation(editMe)
        editMe.apply()
    }

    /**
     * Picks the typed putter from the runtime type of the value, so Pair(cameraTimerString, 5L)
     * goes to putLong but Pair(cameraTimerString, 5) goes to putInt, and a later getLong on that
     * key then fails with ClassCastException; any non-primitive value throws IllegalStateException
     * through error().
     */
    fun SharedPreferences.Editor.put(pair: Pair<String, Any>) {
        val key = pair.first
        val value = pair.second
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> error("Only primitive types can be stored in Shared Preferences")
        }
        // Each put writes synchronously to disk; when it is used inside editMe, the apply that
        // follows writes the same editor a second time.
        commit()
    }

    /**
     * Defaults to true, so a fresh install shows the clock in 12-hour form.
     */
    var SharedPreferences.isTwelveHourFormat
        get(): Boolean = getBoolean(isTwelveHourFormatString, true)
        set(value) = editMe {
            it.putBoolean(isTwelveHourFormatString, value)
        }

    var SharedPreferences.isAlwaysOn
        get(): Boolean = getBoolean(alwaysOnString, true)
        set(value) = editMe {
            it.putBoolean(alwaysOnString, value)
        }

    /**
     * The default keeps a trailing dot so that subDomain + domain concatenates straight into a
     * host name.
     */
    var SharedPreferences.subDomain
        get(): String? = getString(subDomainString, "workerly.")
        set(value) = editMe {
            it.putString(subDomainString, value)
        }

    public var SharedPreferences.domain
        get(): String? = getString(domainString, "zoho")
        set(value) = editMe {
            it.putString(domainString, value)
        }

    /**
     * When nothing is stored, the default is rebuilt from the current subDomain and domain on
     * every read; once a value is stored, that value wins even if subDomain or domain change
     * later.
     */
    var SharedPreferences.urlHead
        get(): String? = getString(
            urlHeadString,
            "https://" + subDomain + domain + EndPoints.topLevelDomain + "/workerly/"
        )
        set(value) = editMe {
            it.putString(urlHeadString, value)
        }

    var SharedPreferences.accountsHeader
        get(): String? = getString(
            accountsHeadString,
            "https://accounts." + domain + "portal" + EndPoints.topLevelDomain
        )
        set(value) = editMe {
            it.putString(accountsHeadString, value)
        }

    public var SharedPreferences.portalName
        get(): String? = getString(portalNameString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(portalNameString, value)
        }

    public var SharedPreferences.dcRegion
        get(): String? = getString(dcRegionString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(dcRegionString, value)
        }

    public var SharedPreferences.portalId
        get(): String? = getString(portalIdString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(portalIdString, value)
        }

    public var SharedPreferences.clientId
        get(): String? = getString(clientIdString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(clientIdString, value)
        }

    public var SharedPreferences.clientSecret
        get(): String? = getString(clientSecretString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(clientSecretString, value)
        }

    /**
     * Reads return exactly what was stored, prefix included: setting "123" stores and later reads
     * "portal_123".
     */
    public var SharedPreferences.zgid
        get(): String? = getString(zgidString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(zgidString, "portal_$value")
        }

    public var SharedPreferences.isShiftRemarksEnabled
        get(): String? = getString(isShiftRemarksEnabledString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(isShiftRemarksEnabledString, value)
        }

    public var SharedPreferences.isCameraEnabled
        get(): String? = getString(isCameraEnabledString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(isCameraEnabledString, value)
        }

    public var SharedPreferences.dateTime
        get(): String? = getString(dateTimeString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(dateTimeString, value)
        }

    /**
     * Added to System.currentTimeMillis() by getDate and the clock task, so it is a millisecond
     * offset; the unset value of -1 shifts the shown time by a single millisecond.
     */
    public var SharedPreferences.whatIsTheDifference
        get(): Long = getLong(whatIsTheDifferenceString, -1)
        set(value) = editMe {
            it.putLong(whatIsTheDifferenceString, value)
        }

    /**
     * Unlike most string flags here, the default is Constants.FALSE, but
     * clearAlwaysSharedPreference stores Constants.EMPTY, so reads after a clear return EMPTY
     * rather than the default.
     */
    public var SharedPreferences.isFaceRecognitionEnabled
        get(): String? = getString(isFaceRecognitionEnabledString, Constants.FALSE)
        set(value) = editMe {
            it.putString(isFaceRecognitionEnabledString, value)
        }

    public var SharedPreferences.keyDigitCount
        get(): String? = getString(keyDigitCountString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(keyDigitCountString, value)
        }

    public var SharedPreferences.emailId
        get(): String? = getString(emailIdString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(emailIdString, value)
        }

    public var SharedPreferences.kioskName
        get(): String? = getString(kioskNameString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(kioskNameString, value)
        }

    public var SharedPreferences.contactId
        get(): String? = getString(contactIdString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(contactIdString, value)
        }

    public var SharedPreferences.clientLogo
        get(): String? = getString(clientLogoString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(clientLogoString, value)
        }

    public var SharedPreferences.kioskId
        get(): String? = getString(kioskIdString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(kioskIdString, value)
        }

    public var SharedPreferences.contactName
        get(): String? = getString(contactNameString, Constants.EMPTY)
        set(value) = editMe {
            it.putString(contactNameString, value)
        }

    /**
     * Stored and read as Long; writing an Int under this key through put would make this getter
     * throw.
     */
    public var SharedPreferences.cameraTimer
        get(): Long = getLong(cameraTimerString, 5)
        set(value) = editMe {
            it.putLong(cameraTimerString, value)
        }

    /**
     * Android forbids changing the set returned by getStringSet, so callers copy it before adding
     * to it, as dialogDisplayWithOneButton does.
     */
    public var SharedPreferences.dontShowAgainSet
        get(): Set<String>? = getStringSet(dontShowAgainString, Constants.EMPTY_SET)
        set(value) = editMe {
            it.putStringSet(dontShowAgainString, value)
        }

    /**
     * The getter returns a lambda that clears the whole "always" file whatever the receiver is;
     * the setter ignores the assigned lambda and clears the receiver's own file, with editMe
     * applying again after the inner apply.
     */
    public var SharedPreferences.clearValues: () -> Unit
        get() = {
            alwaysSharedPreference().editMe {
                it.clear()
            }
        }
        set(value) = editMe {
            MLog.justChecking("came here to set")
            it.clear()
            it.apply()
        }

    /**
     * Resets each key through its own setter, one apply per line; order matters because urlHead
     * and accountsHeader are rebuilt from subDomain and domain, which must be written first.
     */
    fun clearAlwaysSharedPreference(context: Context) {
        alwaysSharedPreference().let {
            it.dateTime = Constants.EMPTY
            it.kioskId = Constants.EMPTY
            it.clientLogo = Constants.EMPTY
            it.contactId = Constants.EMPTY
            it.kioskName = Constants.EMPTY
            it.keyDigitCount = Constants.EMPTY
            it.isFaceRecognitionEnabled = Constants.EMPTY
            it.isCameraEnabled = Constants.EMPTY
            it.isShiftRemarksEnabled = Constants.EMPTY
            it.whatIsTheDifference = -1
            it.urlHead = Constants.EMPTY
            it.contactName = Constants.EMPTY
            it.isTwelveHourFormat = true
            it.isAlwaysOn = true
            it.subDomain = "workerly."
            it.domain = "zoho"
            // Overwrites the EMPTY stored a few lines above with a URL built from the subDomain
            // and domain defaults that were just written.
            it.urlHead = "https://" + it.subDomain + it.domain + EndPoints.topLevelDomain + "/workerly/"
            it.accountsHeader = "https://accounts." + it.domain + "portal" + EndPoints.topLevelDomain
            it.portalId = Constants.EMPTY
            it.clientId = Constants.EMPTY
            it.clientSecret = Constants.EMPTY
            // Written without the zgid setter, which would add its prefix to the empty value.
            it.editMe { editor -> editor.putString(zgidString, Constants.EMPTY) }
            it.isFaceRecognitionEnabled = Constants.EMPTY
            it.dontShowAgainSet = Constants.EMPTY_SET
        }
    }

    /**
     * Shifts device time by the stored offset before formatting, so an offset of 3 600 000 ms
     * shows the next day's date during the last hour before midnight.
     */
    fun getDate(): String {
        val currentTime: Long = System.currentTimeMillis()
        val newTime: Long = currentTime + WorkerlyKioskDelegate.alwaysPreference.whatIsTheDifference
        return SimpleDateFormat("dd MMM", Locale.getDefault()).format(newTime)
    }

    /**
     * Uses raw device time, without the stored offset applied by getDate.
     */
    fun getTodayShortDate(): String {
        return SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date())
    }

    /**
     * Always 12-hour and without the offset, unlike the clock task, which follows
     * isTwelveHourFormat.
     */
    fun getTime(): String {
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
    }

    /**
     * Each assignment fetches the preference file and applies on its own, so five separate writes
     * happen and a reader in between can see a mix of old and new settings.
     */
    fun saveKioskSetting(context: Context, isShiftRemarksEnabled: String, isCameraEnabled: String, isFaceRecognitionEnabled: String, keyDigitCount: String, dateTime: String) {
        Utils.alwaysSharedPreference().isShiftRemarksEnabled = isShiftRemarksEnabled
        Utils.alwaysSharedPreference().isCameraEnabled = isCameraEnabled
        Utils.alwaysSharedPreference().isFaceRecognitionEnabled = isFaceRecognitionEnabled
        Utils.alwaysSharedPreference().keyDigitCount = keyDigitCount
        Utils.alwaysSharedPreference().dateTime = dateTime
    }

    fun saveKioskData(context: Context, emailId: String, kioskName: String, contactId: String, clientLogo: String, kioskId: String, contactName: String) {
        Utils.alwaysSharedPreference().emailId = emailId
        Utils.alwaysSharedPreference().kioskName = kioskName
        Utils.alwaysSharedPreference().contactId = contactId
        Utils.alwaysSharedPreference().clientLogo = clientLogo
        Utils.alwaysSharedPreference().kioskId = kioskId
        Utils.alwaysSharedPreference().contactName = contactName
    }

    /**
     * Reads the clock once when the task is built and then adds 1000 ms per run without re-reading
     * it, so the shown time drifts from real time whenever the Timer runs late; the first run
     * already shows start + 1 s.
     */
    private fun timerTaskFunction(
        timeTextView: TextView,
        dateTextView: TextView,
        whatIsTheDifference: Long,
        activity: Activity
    ): TimerTask {
        val currentTime: Long = System.currentTimeMillis()
        var newTime: Long = currentTime + whatIsTheDifference
        MLog.justChecking("##time111 :: BEING CALLEDDDDDDDDDDDDDDDDD")
        return object : TimerTask() {
            override fun run() {
                // Advances the shown clock by one tick of the timer
                newTime += 1000
                // TimerTask.run executes on the Timer's own thread, and views may only be changed
                // on the main thread, so the update is posted there.
                activity.runOnUiThread {
                    timeTextView.text = SimpleDateFormat(if (WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat) "hh:mm a" else "HH:mm", Locale.getDefault()).format(newTime)
                    dateTextView.text = SimpleDateFormat("dd MMM", Locale.getDefault()).format(newTime)
                }
            }
        }
    }

    /**
     * PNG is lossless, so Android ignores the quality of 100 here; Base64.DEFAULT inserts line
     * breaks, which decodingTheBitmap accepts because it decodes with the same flag.
     */
    fun encodingTheBitmap(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    fun decodingTheBitmap(encodedBitmap: String): Bitmap {
        val decodedByte: ByteArray = Base64.decode(encodedBitmap, Base64.DEFAULT)
        // Base64.decode throws IllegalArgumentException on invalid input, and decodeByteArray
        // returns null for bytes that are not an image, which the !! turns into a
        // NullPointerException.
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)!!
    }

    /**
     * insertImage adds the bitmap to the shared image collection under the title "Title" and
     * returns its content URI string, or null, which toString() turns into the text "null".
     */
    fun getImageUriStringFromBitmap(context: Context, bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val insertedImageUri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "Title", null)
        return insertedImageUri.toString()
    }

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap {
        // Reads the full-size image through the content resolver; a null result becomes a
        // NullPointerException through !!.
        return MediaStore.Images.Media.getBitmap(context.contentResolver, uri)!!
    }

    /**
     * Starts the clock only after a server dateTime has been saved; textViews[0] receives the time
     * and textViews[1] the date, so the array needs at least two entries, and Timer.schedule with
     * a period runs at a fixed delay of 1000 ms.
     */
    fun dateTimeOnResume(timer: Timer, textViews: Array<TextView>, activity: Activity) {
        MLog.v("rupee", "sus" + WorkerlyKioskDelegate.alwaysPreference.whatIsTheDifference)
        MLog.justChecking("##time222 :: BEING CALLEDDDDDDDDDDDDDDDDD")
        MLog.v("rupee", "" + WorkerlyKioskDelegate.alwaysPreference.dateTime + "ac")
        if (WorkerlyKioskDelegate.alwaysPreference.dateTime != Constants.EMPTY) {
            timer.schedule(
                timerTaskFunction(
                    textViews[0],
                    textViews[1],
                    WorkerlyKioskDelegate.alwaysPreference.whatIsTheDifference,
                    activity
                ), 0, 1000
            )
        }
    }

    /**
     * cancel drops every task scheduled on this Timer and stops it for good; any exception is
     * swallowed, so pausing twice is harmless.
     */
    fun dateTimeOnPause(timer: Timer) {
        try {
            timer.cancel()
            timer.purge()
        } catch (e: Exception) {

        }
    }

    /**
     * The Activity cast throws ClassCastException for any other Context, which the catch prints;
     * the window is marked always-hidden and, when a view holds focus, the keyboard is closed
     * through that view's window token.
     */
    fun hideKeyboard(context: Context) {
        addEvent(ZAEvents.Miscellaneous.hideKeyboard)
        try {
            val inputManager: InputMethodManager
            (context as Activity).window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
            if (context.currentFocus != null) {
                if (context.currentFocus!!.windowToken != null) {
                    inputManager = context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        (context.currentFocus)!!.windowToken,
                        0
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * toggleSoftInput toggles, so a keyboard that is already open is closed by this call.
     */
    fun showKeyboard(context: Context) {
        var inputManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Turns yyyy-MM-dd into MM/dd/yyyy; SimpleDateFormat is lenient by default, so a month of 13
     * rolls into the next year instead of failing, and only unparseable text gives "".
     */
    fun interchageDateFormat(date: String): String {
        var s = ""
        try {
            val dateint = SimpleDateFormat("yyyy-MM-dd").parse(date)
            s = SimpleDateFormat("MM/dd/yyyy").format(dateint)
        } catch (e: Exception) {

        }
        return s
    }

    /**
     * The reverse of interchageDateFormat, with the same lenient parsing and "" on failure.
     */
    fun americanToIsoDateFormat(date: String): String {
        var s = ""
        try {
            val dateint = SimpleDateFormat("MM/dd/yyyy").parse(date)
            s = SimpleDateFormat("yyyy-MM-dd").format(dateint)
        } catch (e: Exception) {

        }
        return s
    }

    /**
     * "14:05:30" is cut to "14:05" before convert24to12Hours; empty or unparseable input returns
     * Constants.EMPTY.
     */
    fun takeAwaySecondsDateFormat(date: String): String {
        var s = Constants.EMPTY
        try {
            if (date.length > 0) {
                val dateint = SimpleDateFormat("HH:mm:ss").parse(date)
                s = SimpleDateFormat("HH:mm").format(dateint).convert24to12Hours()
            }
        } catch (e: Exception) {

        }
        return s
    }

    /**
     * Rounds up only when seconds exceed 30: "01:29:45" gives "1h 30m" and "01:29:30" gives "1h
     * 29m"; parsing is lenient, so "25:00:00" gives "1h 0m", "23:59:45" wraps to "0h 0m", and any
     * failure keeps "0h 0m".
     */
    fun displayHoursAndMinutesRoundedOff(date: String): String {
        var s = "0h 0m"
        try {
            if (date.length > 0) {
                val dateint = SimpleDateFormat("HH:mm:ss").parse(date)
                var df: String
                df = SimpleDateFormat("ss").format(dateint)
                MLog.justChecking("#roundingOff :: " + df)
                if (Integer.parseInt(df) > 30) {
                    var calender = Calendar.getInstance()
                    calender.time = dateint
                    MLog.justChecking("#roundingOff1 :: " + calender.time)
                    calender.add(Calendar.MINUTE, 1)
                    var dateNew = calender.time
                    MLog.justChecking("#roundingOff 2:: " + calender.time)
                    df = SimpleDateFormat("H").format(dateNew)
                    var df2 = SimpleDateFormat("m").format(dateNew)
                    s = df + "h " + df2 + "m"
                } else {
                    df = SimpleDateFormat("H").format(dateint)
                    var df2 = SimpleDateFormat("m").format(dateint)
                    s = df + "h " + df2 + "m"
                }
                MLog.justChecking("#dateCheck" + s)
            }
        } catch (e: Exception) {

        }
        return s
    }

    /**
     * With isTodayNeeded the result is "(Today)" or a date in parentheses such as "(05 Mar)", and
     * without it the bare "05 Mar"; the check for today uses device time without the stored
     * offset, and empty or unparseable input returns Constants.EMPTY.
     */
    fun determineDate(date: String, isTodayNeeded: Boolean, isAmericanDateFormat: Boolean = false): String {
        var s = Constants.EMPTY
        try {
            if (date.length > 0) {
                var dateInt: Date? = null
                if (isAmericanDateFormat) {
                    dateInt = SimpleDateFormat("MM/dd/yyyy").parse(date)
                } else {
                    dateInt = SimpleDateFormat("yyyy-MM-dd").parse(date)
                }
                if (dateInt != null) {
                    if (DateUtils.isToday(dateInt.getTime())) {
                        if (isTodayNeeded) {
                            return "(Today)"
                        }
                    }
                    if (isTodayNeeded) {
                        s = SimpleDateFormat("(dd MMM)").format(dateInt)
                    } else {
                        s = SimpleDateFormat("dd MMM").format(dateInt)
                    }
                }
            }
        } catch (e: Exception) {

        }
        return s
    }

    fun isConnectedOrConnecting(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, so the method returns false then.
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting()
    }

    /**
     * Only the most recently shown info dialog is tracked. Every dialog function below except the
     * progress dialog overwrites infoDialog.
     */
    fun closeAnyDialogs() {
        if (infoDialog != null) {
            infoDialog?.dismiss()
        }
    }

    /**
     * Both buttons log an analytics event; the positive button closes this dialog before running
     * positiveFunction, so a dialog that the function opens is not closed by it.
     */
    fun dialogDisplayWithTwoButtons(
        activity: Activity,
        imageResource: Int,
        titleResource: Int,
        messageResource: Int,
        positiveFunction: () -> Unit,
        isCancelable: Boolean = true,
        positiveButtonNameResource: Int = R.string.continueText,
        negativeButtonNameResource: Int = R.string.cancelText
    ) {
        val binding = DialogTwoButtonsBinding.inflate(activity.layoutInflater)
        binding.imageView.setImageResource(imageResource)
        binding.titleTextView.text = activity.resources.getString(titleResource)
        binding.twoButtonMessageTextView.text = activity.resources.getString(messageResource)
        binding.saveButton.text = activity.resources.getString(positiveButtonNameResource)
        binding.cancelButton.text = activity.resources.getString(negativeButtonNameResource)
        infoDialog = MaterialAlertDialogBuilder(activity, R.style.CheckOutDialogTheme)
            .setView(binding.root)
            .show()

        binding.saveButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogPositive)
            infoDialog!!.cancel()
            positiveFunction()
        }

        binding.cancelButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogNegative)
            // With isCancelable false the button only logs, but the back key and taps outside can
            // still close the dialog, because the builder keeps its default cancelable setting.
            if (isCancelable)
                infoDialog!!.cancel()
        }

    }

    /**
     * The "don't show again" check box is shown only for camera-info dialogs; ticking it before
     * pressing the button adds kioskKey to dontShowAgainSet, which callers can test to skip this
     * dialog for that kiosk later.
     */
    fun dialogDisplayWithOneButton(
        activity: Activity,
        imageResource: Int,
        titleResource: Int,
        messageResource: Int,
        isToast: Boolean = true,
        buttonNameResource: Int = R.string.okText,
        positiveFunction: () -> Unit = {},
        isCameraDialogInfo: Boolean = false,
        kioskKey: String = Constants.EMPTY
    ) {
        val binding = DialogOneButtonBinding.inflate(activity.layoutInflater)
        binding.imageView.setImageResource(imageResource)
        binding.titleTextView.text = activity.resources.getString(titleResource)
        binding.messageTextView.text = activity.resources.getString(messageResource)
        binding.button.text = activity.resources.getString(buttonNameResource)

        if (isCameraDialogInfo) {
            binding.checkedTextView.visibility = View.VISIBLE
        } else {
            binding.checkedTextView.visibility = View.GONE
        }

        infoDialog = MaterialAlertDialogBuilder(activity, R.style.CheckOutDialogTheme)
            .setView(binding.root)
            .show()

        binding.button.setOnClickListener {

            addEvent(ZAEvents.Dialog.dialogNegative)

            if (binding.checkedTextView.isChecked) {
                // Copied into a new HashSet because the stored set must not be changed in place,
                // and saving a new set object makes SharedPreferences treat the value as changed.
                val kioskExistKey = alwaysPreference.dontShowAgainSet?.toHashSet()
                kioskExistKey?.add(kioskKey)
                alwaysPreference.dontShowAgainSet = kioskExistKey
            }

            // Runs the caller's action before this dialog is dismissed.
            positiveFunction()
            infoDialog!!.dismiss()
        }
        // The loop body runs once, so this dialog is dismissed after 10 s if it is still open; a
        // dialog opened since then in infoDialog stays.
        if (isToast) {
            val toastDialog = infoDialog
            // Closes the dialog on its own after a while when it is used like a toast
            CoroutineScope(Dispatchers.IO).launch {
                var i = 0;
                while (i < 1) {
                    delay(10000)
                    // Dialogs can only be dismissed on the main thread; the scope is not tied to
                    // the activity, so the coroutine outlives it by up to 10 s.
                    withContext(Dispatchers.Main) {
                        if (toastDialog != null) {
                            if (toastDialog.isShowing) {
                                toastDialog.dismiss()
                            }
                        }
                    }
                    i++
                }
            }
        }
    }

    fun openProgressDialog(context: Context) {
        // Outside taps are ignored, but the back key still cancels the spinner and shows a
        // "request is processing" toast; the transparent window background leaves only the layout
        // visible.
        alertDialog = AlertDialog.Builder(context).setView(R.layout.progress_layout).show()
        alertDialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setOnCancelListener {
                Toast.makeText(
                    context,
                    R.string.requestIsProcessing,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun isProgressLoading(): Boolean {
        // False when no spinner has been created yet.
        return alertDialog?.isShowing ?: false
    }

    fun closeProgressDialog() {
        alertDialog?.dismiss()
    }

    /**
     * Two modes share this layout: with isForSettings the typed text must match the stored emailId
     * before positiveFunction runs; otherwise the save button goes through changeDC; cancel resets
     * subDomain and domain to their defaults in both modes.
     */
    fun dialogWithEditText(
        activity: Activity,
        imageResource: Int,
        titleResource: Int,
        messageResource: Int,
        positiveButtonNameResource: Int = R.string.continueText,
        negativeButtonNameResource: Int = R.string.cancelText,
        isForSettings: Boolean = false,
        positiveFunction: () -> Unit = {}
    ) {
        val binding = DialogEdittextBinding.inflate(activity.layoutInflater)
        infoDialog = MaterialAlertDialogBuilder(activity, R.style.CheckOutDialogTheme)
            .setView(binding.root)
            .show()

        binding.imageView.setImageResource(imageResource)
        binding.titleTextView.text = activity.resources.getString(titleResource)
        binding.saveButton.text = activity.resources.getString(positiveButtonNameResource)
        binding.cancelButton.text = activity.resources.getString(negativeButtonNameResource)
        if (isForSettings) {
            binding.codeEditTextOut.hint = activity.getString(messageResource)
        }

        binding.saveButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogPositive)
            if (!isForSettings)
                changeDC(binding)
            else {
                MLog.justChecking("JunglePuzzle")
                if (binding.codeEditText.text.toString().equals(alwaysPreference.emailId)) {
                    positiveFunction()
                    infoDialog!!.dismiss()
                } else {
                    // A single space is passed so the field is flagged without any visible message
                    // text.
                    binding.codeEditTextOut.setError(" ")
                    // Each failed attempt registers one more watcher; every watcher only clears
                    // the error when the text changes.
                    binding.codeEditText.doOnTextChanged { _, _, _, _ ->
                        binding.codeEditTextOut.error = null
                    }
                }
            }
        }
        binding.cancelButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogNegative)
            alwaysPreference.subDomain = "workerly."
            alwaysPreference.domain = "zoho"
            infoDialog!!.cancel()
        }
    }

    /**
     * The first tap with the matching code swaps the code field for the domain fields; the code
     * text stays, so a later tap passes again and, once both fields are filled, stores subdomain
     * "abc" as "abc." and domain "xyz" as "xyz", and closes the dialog.
     */
    private fun changeDC(binding: DialogEdittextBinding) {
        if (binding.codeEditText.text.toString().equals("<DC_ACCESS_CODE>")) {
            binding.domainEditText.visibility = View.VISIBLE
            binding.subdomainEditText.visibility = View.VISIBLE
            binding.codeEditText.visibility = View.GONE
            MLog.justChecking("ApiCame")
            if (binding.domainEditText?.text.toString().length > 0 && binding.subdomainEditText?.text.toString().length > 0) {
                MLog.justChecking("ApiCame")
                alwaysPreference.subDomain = "${binding.subdomainEditText?.text}."
                // urlHead and accountsHeader pick up the new values only while no value of their
                // own is stored, because their getters build defaults only when the key is
                // missing.
                alwaysPreference.domain = "${binding.domainEditText?.text}"
                MLog.justChecking("ApiCame :: in saveButton :: ${alwaysPreference.subDomain} :: ${alwaysPreference.domain}")
                infoDialog!!.dismiss()
            }
        }
    }

    /**
     * Shows a five-second countdown that runs proceedFunction(operation) when it ends, unless the
     * positive button runs it sooner; taps outside are ignored, and dismissing or cancelling the
     * dialog stops the countdown.
     */
    fun dialogDisplayWithProgress(
        activity: Activity,
        imageResource: Int,
        titleResource: Int,
        proceedFunction: (String) -> Unit,
        operation: String,
        positiveButtonNameResource: Int = R.string.checkOutNow,
        negativeButtonNameResource: Int = R.string.cancelText
    ) {
        val binding = DialogCheckoutBinding.inflate(activity.layoutInflater)
        binding.imageView.setImageResource(imageResource)
        binding.titleTextView.text = activity.resources.getString(titleResource)
        binding.positiveButton.text = activity.resources.getString(positiveButtonNameResource)
        binding.negativeButton.text = activity.resources.getString(negativeButtonNameResource)

        infoDialog = MaterialAlertDialogBuilder(activity, R.style.CheckOutDialogTheme)
            .setView(binding.root).show()
        infoDialog!!.setCanceledOnTouchOutside(false)
        // proceedFunction may show a dialog of its own in infoDialog (the photo disclaimer), so this
        // one is closed through its own reference.
        val countdownDialog = infoDialog!!

        var countLimit = 5
        // Waits on an IO thread and hops to the main thread for each label update; with countLimit
        // starting at 5, the labels read 4, 3, 2, 1 and then 0 seconds, and the step that reaches
        // 0 proceeds and closes the dialog.
        val job = CoroutineScope(Dispatchers.IO).launch {
            while (countLimit > 0) {
                delay(1000)
                countLimit--
                withContext(Dispatchers.Main) {
                    binding.autoCheckOutDetails.text = Constants.autoCheckOut + " $countLimit seconds"
                    if (countLimit == 0) {
                        proceedFunction(operation)
                        binding.autoCheckOutDetails.visibility = View.GONE
                        countdownDialog.cancel()
                    }
                }
            }
        }

        // The job is cancelled first, on the main thread with the countdown's last step, so the
        // countdown cannot also reach 0 and call proceedFunction a second time; the dialog closes
        // at once, so a second tap cannot reach the button.
        binding.positiveButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogPositive)
            job.cancel()
            proceedFunction(operation)
            countdownDialog.cancel()
        }

        // Stops the countdown only: the dialog stays open until it is closed some other way.
        binding.negativeButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogNegative)
            CoroutineScope(Dispatchers.IO).launch {
                job.cancel()
            }
        }
        infoDialog!!.setOnDismissListener {
            job.cancel()
        }
        infoDialog!!.setOnCancelListener {
            job.cancel()
        }
    }


    /**
     * isOneButton defaults to true and hides the lower button; each button closes the dialog and
     * then runs its own callback.
     */
    fun infoDialogWithTwoButtons(
        activity: Activity,
        titleResource: Int,
        messageResource: Int,
        topFunction: () -> Unit,
        downFunction: () -> Unit,
        isOneButton: Boolean = true,
        positiveButtonNameResource: Int = R.string.continueText,
        negativeButtonNameResource: Int = R.string.cancelText
    ) {
        val binding = DialogInfoTwoButtonsDuplicateBinding.inflate(activity.layoutInflater)
        if (isOneButton) {
            binding.downButton.visibility = View.GONE
        }
        binding.titleTextView.text = activity.resources.getString(titleResource)
        binding.twoButtonMessageTextView.text = activity.resources.getString(messageResource)
        binding.upButton.text = activity.resources.getString(positiveButtonNameResource)
        binding.downButton.text = activity.resources.getString(negativeButtonNameResource)
        infoDialog = MaterialAlertDialogBuilder(activity, R.style.CheckOutDialogTheme)
            .setView(binding.root)
            .show()

        binding.upButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogPositive)
            infoDialog!!.cancel()
            topFunction()
        }

        binding.downButton.setOnClickListener {
            addEvent(ZAEvents.Dialog.dialogNegative)
            infoDialog!!.cancel()
            downFunction()
        }
    }

    fun addEvent(event: String) {
        // Forwards the name to the analytics library unchanged.
        AppticsEvents.addEvent(event)
    }

    /**
     * Renamed for the JVM because both this extension and addEvent(String) would otherwise compile
     * to the same addEvent(String) method signature.
     */
    @JvmName("addStringEvent") fun String.addEvent() = addEvent(this)

    /**
     * Avoids repeating the maker's name: manufacturer "Acme" with model "Acme X1" gives "Acme X1",
     * and with model "X1" it also gives "Acme X1"; the prefix test is case-sensitive.
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                model
            } else manufacturer + " " + model
        }

    private val androidVersion: String
        get() {
            return Build.VERSION.RELEASE
        }

    /**
     * Falls back to "1.0" only when the package lookup throws; a null versionName is returned as
     * null and appears as "null" in the header.
     */
    private fun getAppVersionName(context: Context): String? {
        var appVersionName: String? = "1.0"
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionName
    }

    /**
     * Produces the app token + "/<version> (Android <release>; <device name>)", built from
     * getAppVersionName, androidVersion and deviceName.
     */
    fun getHeaderUserAgent(context: Context): String {

        var s = "ZohoWorkerlyKiosk"
        s += "/" + getAppVersionName(context) + " (" +
                "Android " + androidVersion + "; " + deviceName + ")"

        return s
    }

    /**
     * EXTRA_EMAIL must be a String array; the chooser lists every app that accepts ACTION_SEND
     * with the "plain/text" type, and the body starts out empty.
     */
    fun openMail(context: Context) {
        var emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.setType("plain/text")
        emailIntent.putExtra(
            android.content.Intent.EXTRA_EMAIL,
            arrayOf(context.resources.getString(R.string.supportEmail))
        )
        emailIntent.putExtra(
            android.content.Intent.EXTRA_SUBJECT,
            context.resources.getString(
                R.string.subject
            )
        )
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Constants.EMPTY)

        context.startActivity(
            Intent.createChooser(
                emailIntent,
                context.resources.getString(R.string.sendMail)
            )
        )
    }

    /**
     * Custom Tabs are tried first, and any exception falls back to a plain ACTION_VIEW intent;
     * with isExternal the plain intent is used at once, and that path has no catch, so
     * ActivityNotFoundException reaches the caller.
     */
    fun openUrlInCustomTabs(url: String, activity: Activity, isExternal: Boolean = false) {
        if (!isExternal) {
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(
                    ResourcesCompat.getColor(
                        activity.resources, R.color.colorAccent,
                        null
                    )
                )
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(activity, Uri.parse(url))
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }

    }

    /**
     * The listener stays registered through layouts with zero size and removes itself before
     * calling f, so f runs exactly once, at the first layout where both dimensions are positive.
     */
    fun RecyclerView.afterMeasured(f: RecyclerView.() -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }

    fun deletePhoto() {
        if (::imageUri.isInitialized) {
            // Treats the URI path as a file path, which matches a file only for file-scheme URIs;
            // for other URIs exists() is normally false and nothing is deleted.
            val file: File = File(imageUri.path)
            if (file.exists()) {
                if (file.delete()) {
                    MLog.justChecking("file Deleted :${imageUri.path}")
                } else {
                    MLog.justChecking("file not Deleted :${imageUri.path}")
                }
            }
        }
    }

    /**
     * Clears the directory from getOutputDirectory, the same one photos are saved to; File.delete
     * removes files and empty folders only, and nothing runs until imageUri has been set.
     */
    fun deleteAllPhotosInTheFolder(activity: Activity) {
        MLog.justChecking("**********************************DEL 1*********************")
        if (::imageUri.isInitialized) {
            File(imageUri.path)
            val outputDirectory = getOutputDirectory(activity)
            MLog.justChecking("**********************************DEL 2*********************")
            outputDirectory.listFiles().forEach {
                MLog.justChecking("*******************************************************$it........")
                it.delete()
            }
        }
    }

    /**
     * Uses a subfolder named after the app in the first external media directory, creating it if
     * needed; when no external directory exists, or the folder cannot be created, the app's
     * internal files directory is used instead.
     */
    fun getOutputDirectory(activity: Activity): File {
        val mediaDir = activity.externalMediaDirs.firstOrNull()?.let {
            File(it, activity.resources.getString(R.string.app_name))
        }.apply { this?.mkdirs() }
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else activity.filesDir

    }
}
