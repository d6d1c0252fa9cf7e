/*
 * Loads a temp worker's kiosk details, turns the jobs of the first kiosk entry into a list of
 * ItemModel rows, and sends timer, day-rate timesheet, note, clear-timer and photo requests
 * through Retrofit services, putting each result in its own LiveData. Every request runs in a
 * coroutine on a Main-dispatcher scope whose parent job is cancelled in onCleared, so awaited
 * results are assigned to LiveData on the main thread. The details fetch only fills the
 * total-time-display LiveData; the row list is built when the caller passes a model to setData,
 * which must come before the list or name is read. Most result LiveData have a clear method that
 * sets them back to null.
 */
package com.zoho.workerly.kiosk.temp

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.model.DayRateTimesheet
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.model.Jobs
import com.zoho.workerly.kiosk.model.TaskJsonArray
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.model.TimerResponse
import com.zoho.workerly.kiosk.network.Api
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import com.zoho.workerly.kiosk.utils.Utils.zgid

class Temp3DetailsViewModel : ViewModel() {

    /**
     * Parent of every coroutine started here; cancelling it in onCleared cancels any request still
     * awaiting, so no LiveData is written after the ViewModel is cleared.
     */
    private var viewModelJob: CompletableJob = Job()
    /**
     * Dispatchers.Main is what allows the plain .value assignments after await; setValue must run
     * on the main thread.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private val _jobData = MutableLiveData<List<ItemModel>>()
    val jobData: LiveData<List<ItemModel>>
        get() = _jobData

    private val _tempDetailsResponse = MutableLiveData<TempDetailsForKioskModel>()
    val tempDetailsReponse: LiveData<TempDetailsForKioskModel>
        get() = _tempDetailsResponse

    private val _tempDetailsResponseForTotalTimeDisplay = MutableLiveData<Response<TempDetailsForKioskModel>>()
    /**
     * distinctUntilChanged builds a new LiveData on each access, so each caller of this getter
     * gets its own filtered wrapper and only sees values that differ from the last one that
     * wrapper emitted.
     */
    val tempDetailsResponseForTotalTimeDisplay: LiveData<Response<TempDetailsForKioskModel>>
        get() = _tempDetailsResponseForTotalTimeDisplay.distinctUntilChanged()

    private val _photoData = MutableLiveData<ResponseBody>()
    val photoData: LiveData<ResponseBody>
        get() = _photoData

    private val _triggerTimerData = MutableLiveData<Response<TimerResponse>>()
    val triggerTimerData: LiveData<Response<TimerResponse>>
        get() = _triggerTimerData
    private val _dayRateTimesheetData = MutableLiveData<Response<DayRateTimesheet>>()
    val dayRateTimesheetData: LiveData<Response<DayRateTimesheet>>
        get() = _dayRateTimesheetData

    private val _addNoteData = MutableLiveData<Response<TimerResponse>>()
    val addNoteData: LiveData<Response<TimerResponse>>
        get() = _addNoteData

    private val _multiDayToggleCheckedLiveData = MutableLiveData<Boolean>()
    val multiDayToggleCheckedLiveData: LiveData<Boolean>
        get() = _multiDayToggleCheckedLiveData

    /**
     * Starts as null, so observers must handle a missing bitmap until setTempImageBitmap is called
     * from the main thread.
     */
    private var _tempImageBitmap = MutableLiveData<Bitmap?>(null)
    val tempImageBitmap: LiveData<Bitmap?>
        get() = _tempImageBitmap

    fun setTempImageBitmap(bitmap : Bitmap)
    {
        _tempImageBitmap.value = bitmap
    }

    /**
     * Builds one or no row per job from the first kiosk entry, using at most the first two shift
     * entries; the chosen row type depends on allDay, taskArray and each shift's checkout state,
     * and the finished list replaces jobData in one assignment.
     */
    private fun populateListV2() {
        var tempId: String = Constants.EMPTY
        var id: String = Constants.EMPTY
        val list = mutableListOf<ItemModel>()


        // Both !! and kiosk[0] throw if setData has not stored a model or the kiosk array is
        // empty.
        val jobsList : Array<Jobs> = _tempDetailsResponse.value!!.kiosk[0].jobs

        id = _tempDetailsResponse.value!!.kiosk[0].id
        tempId = _tempDetailsResponse.value!!.kiosk[0].tempId

        jobLoop@ for (job in jobsList) {
            var start_time: String = Constants.EMPTY
            var end_time: String = Constants.EMPTY
            var title: String = Constants.EMPTY
            var job_id: String = Constants.EMPTY
            var day_rate: Boolean = false
            var start_date: String = Constants.EMPTY
            var end_date: String = Constants.EMPTY
            var extra_shift: Boolean = true

            var breaks: String? = Constants.EMPTY
            var works: String? = Constants.EMPTY
            var remarks: String? = Constants.EMPTY

            // handed to the list items as remarks, never filled in here
            var alldayRemarks: String = Constants.EMPTY
            var state: String = Constants.EMPTY
            var timesheetID = Constants.EMPTY
            // Only a default; it is overwritten from job.taskArray before use.
            var taskJsonArray: Array<TaskJsonArray>? = arrayOf(TaskJsonArray())

            title = job.title
            job_id = job.jobId
            day_rate = job.dayRate

            taskJsonArray = job.taskArray

            // a checked-out shift is only read when it has timesheet task info
            if (job.shiftInfo.isNotEmpty()
                && (job.shiftInfo[0].state != Constants.ACTION_STATE_CHECKOUT
                    || (job.timesheetTaskInfo != null && job.timesheetTaskInfo.isNotEmpty()))) {

                // Builds "start - end" for the first shift, each end passed through
                // Utils.takeAwaySecondsDateFormat rather than the extension declared in this
                // class.
                start_time = Utils.takeAwaySecondsDateFormat(job.shiftInfo[0].shiftStartTime) + " - " + Utils.takeAwaySecondsDateFormat(job.shiftInfo[0].shiftEndTime)
                start_date = Utils.interchageDateFormat(job.shiftInfo[0].date)

                extra_shift = true
                remarks = job.shiftInfo[0].remarks
                state = job.shiftInfo[0].state

                MLog.justChecking("123123MAMAAAA :: " + job.allDay + " :: " + job.dayRate)

                // With allDay equal to Constants.TRUE: no day rate gives "All Day"; a day rate
                // whose first timesheet task is "Half Day" gives "Half Day"; a day rate with no
                // task info or a charge type other than "Full Day" gives start "Full Day", end
                // "Half Day" and extra_shift false; exactly "Full Day" keeps the time range.
                if (job.allDay == Constants.TRUE) {

                    if (!job.dayRate) {
                        start_time = "All Day"
                    } else if (job.allDay == Constants.TRUE && job.dayRate) {
                        if (job.timesheetTaskInfo != null && job.timesheetTaskInfo.isNotEmpty()
                            && job.timesheetTaskInfo[0].dayChargeType == "Half Day") {
                            start_time = "Half Day"
                            extra_shift = true
                        }
                        else {
                            if(job.timesheetTaskInfo == null
                                || job.timesheetTaskInfo.isEmpty()
                                || job.timesheetTaskInfo[0].dayChargeType != "Full Day") {
                                start_time = "Full Day"
                                end_time = "Half Day"
                                extra_shift = false
                            }
                        }
                    }
                }

                // Break and work totals come only from the first shift and stay Constants.EMPTY
                // when the first shift block is skipped.
                breaks = job.shiftInfo[0].totalTimeOnBreaks
                works = job.shiftInfo[0].totalTimeOnWorks

                timesheetID = job.shiftInfo[0].timesheetId
            }


            // Same checkout rule for the second shift; it sets the end range and date and clears
            // extra_shift, but state, totals and timesheetID are still read from the first shift,
            // and only remarks comes from the second.
            if (job.shiftInfo.size > 1
                && (job.shiftInfo[1].state != Constants.ACTION_STATE_CHECKOUT
                    || (job.timesheetTaskInfo != null && job.timesheetTaskInfo.isNotEmpty()))) {

                end_time = (Utils.takeAwaySecondsDateFormat(job.shiftInfo[1].shiftStartTime)) + " - " + (Utils.takeAwaySecondsDateFormat(job.shiftInfo[1].shiftEndTime))
                end_date = Utils.interchageDateFormat(job.shiftInfo[1].date)

                extra_shift = false

                remarks = job.shiftInfo[1].remarks

                state = job.shiftInfo[0].state

                breaks = job.shiftInfo[0].totalTimeOnBreaks
                works = job.shiftInfo[0].totalTimeOnWorks

                timesheetID = job.shiftInfo[0].timesheetId
            }

            // With two or more shifts both strings get a date suffix from Utils.determineDate,
            // even when a shift block was skipped and its date was left as Constants.EMPTY.
            if (job.shiftInfo.size > 1) {
                start_time += " " + Utils.determineDate(start_date, true, true)
                end_time += " " + Utils.determineDate(end_date, true, true)
            }


            // Local functions capture the loop's vars, so each call builds its row from their
            // values at the time of the call; addition lists the first shift, or both shifts
            // combined when extra_shift is false.
            fun addition() {

                MLog.justChecking("#DateFlow :: 000 :: " + start_date)
                MLog.justChecking("#DateFlow :: 1 :: " + start_time)
                MLog.justChecking("#DateFlow :: 2 :: " + Utils.determineDate(start_date, true, true))
                MLog.justChecking("#DateFlow :: 3 :: " + end_time)
                MLog.justChecking("#DateFlow :: 4 :: " + Utils.determineDate(end_date, true, true))

                var item = ItemModel(
                    title,
                    start_time,
                    end_time,
                    job_id,
                    start_date,
                    end_date,
                    id,
                    extra_shift,
                    tempId,
                    Constants.EMPTY,
                    Constants.EMPTY,
                    Constants.EMPTY,
                    timesheetID,
                    state,
                    alldayRemarks,
                    day_rate,
                    0,
                    taskJsonArray
                )
                list.add(item)
            }

            // Lists the second shift alone: its range, date and state take the first-shift slots,
            // the end slots stay empty, extra_shift is true and day_rate is false.
            fun additionTwo() {

                MLog.justChecking("#DateFlow :: 11 :: " + start_time)
                MLog.justChecking("#DateFlow :: 22 ::   " + Utils.interchageDateFormat(start_date))
                MLog.justChecking("#DateFlow :: 33 :: " + end_time)
                MLog.justChecking("#DateFlow :: 44 :: " + Utils.interchageDateFormat(end_date))

                var item = ItemModel(
                    title,
                    end_time,
                    Constants.EMPTY,
                    job_id,
                    end_date,
                    Constants.EMPTY,
                    id,
                    true,
                    tempId,
                    Constants.EMPTY,
                    Constants.EMPTY,
                    Constants.EMPTY,
                    timesheetID,
                    job.shiftInfo[1].state,
                    Constants.EMPTY,
                    false,
                    0,
                    taskJsonArray
                )
                list.add(item)
            }

            // allDay is compared with "true" ignoring case here, not with Constants.TRUE as above;
            // with a non-empty taskArray the job always gets one combined row, whatever its shift
            // states.
            if(job.allDay.equals("true", true) && (job.taskArray != null && job.taskArray.isNotEmpty()))
            {
                addition()
            }
            else {
                // A single checked-out shift is listed only when timesheetTaskInfo has entries;
                // jobs with no shifts or more than two get no row on this path.
                if (job.shiftInfo.size == 1) {

                    if (job.shiftInfo[0].state == Constants.ACTION_STATE_CHECKOUT) {
                        if (job.timesheetTaskInfo != null && job.timesheetTaskInfo.isNotEmpty()) {

                        }
                        else
                        {
                            continue@jobLoop
                        }
                    }

                    addition()

                } else if (job.shiftInfo.size == 2) {

                    MLog.v("thihtii", "came here paaa!")
                    // Only an empty, non-null taskArray makes the states decide; a null or
                    // non-empty taskArray gives one combined row. Example: first shift CHECKOUT,
                    // second open, leads to additionTwo and a row for the second shift only.
                    if (job.taskArray != null && job.taskArray.isEmpty()) {

                        if ((job.shiftInfo[0].state == Constants.ACTION_STATE_CHECKOUT) && (job.shiftInfo[1].state == Constants.ACTION_STATE_CHECKOUT)) {
                            // both shifts checked out: nothing to list
                        } else if ((job.shiftInfo[0].state != Constants.ACTION_STATE_CHECKOUT) && (job.shiftInfo[1].state == Constants.ACTION_STATE_CHECKOUT)) {
                            addition()
                        } else if ((job.shiftInfo[0].state == Constants.ACTION_STATE_CHECKOUT) && (job.shiftInfo[1].state != Constants.ACTION_STATE_CHECKOUT)) {
                            additionTwo()
                        } else if ((job.shiftInfo[0].state != Constants.ACTION_STATE_CHECKOUT) && (job.shiftInfo[1].state != Constants.ACTION_STATE_CHECKOUT)) {
                            addition()
                        }

                    } else {
                        addition()
                    }

                }

            }
        }
        // An empty list is still posted when no job qualifies, so observers get a cleared list
        // rather than the previous one.
        _jobData.value = list

    }

    fun postTimeSheet(
        userAgent: String,
        authorization: String,
        xmlData: String,
        tempImage: File?,
        timerEntry: String,
        appSource: String,
        operation: String,
        tempId: String,
        logDate: String,
        stopExistingTimer: String
    ) {
        coroutineScope.launch {
            var part: MultipartBody.Part? = null
            if (tempImage != null) {
                part = MultipartBody.Part.createFormData(
                    "tempImage",
                    tempImage.name,
                    RequestBody.create(MediaType.parse("image/*"),
                        tempImage)
                )
            }
            Utils.addEvent(ZAEvents.TempDetails.triggerTimerApInitiated)

            MLog.justChecking("zephyr :: encoding :: " + xmlData)

            val map = mutableMapOf<String, String>()
            map["xmlData"] = xmlData

            // zgid must be present in alwaysPreference; the !! throws here, before the try block,
            // so that failure is not handled by the catch below.
            val zgid = WorkerlyKioskDelegate.alwaysPreference.zgid!!

            var getPropertiesDeferred =
                Api.retrofitServiceForTimeSheets.triggerTimerApiAsync(userAgent,
                    authorization,
                    map,
                    part,
                    timerEntry,
                    appSource,
                    operation,
                    tempId,
                    logDate,
                    stopExistingTimer,
                    zgid)
            // The awaited Response is stored whether the HTTP status is a success or an error;
            // only thrown exceptions skip the LiveData, leaving triggerTimerData unchanged and
            // just logging through onFailure.
            try {
                var listResult = getPropertiesDeferred.await()
                MLog.justChecking("" + listResult.body())

                _triggerTimerData.value = listResult

            } catch (e: Exception) {
                MLog.justChecking("Exceptioneddddd :: ")
                Utils.addEvent(ZAEvents.TempDetails.triggerTimerApExceptioned)
                onFailure(e)
            }
        }
    }

    /**
     * Sends the day-rate JSON as a "dayRateJson" form part and the optional image as "tempImage";
     * portalZgid fills two parameters of the call, and the same timer-initiated analytics event is
     * logged as in postTimeSheet.
     */
    fun dayratetimesheet(
        userAgent: String,
        authorization: String,
        portalZgid : String,
        appSource : String,
        tempImage: File?,
        dayRatejson : JSONObject
    ) {
        coroutineScope.launch {
            Utils.addEvent(ZAEvents.TempDetails.triggerTimerApInitiated)

            var payLoadString = MultipartBody.Part.createFormData("dayRateJson",dayRatejson.toString());

            var part : MultipartBody.Part ?= null
            if(tempImage != null) {
                part = MultipartBody.Part.createFormData("tempImage", tempImage.name, RequestBody.create(MediaType.parse("image/*"), tempImage))
            }

            MLog.justChecking("payloadString 2 ::: + " + dayRatejson)

            var getPropertiesDeferred = Api.retrofitServiceForDayRateTimesheet.dayRateTimesheetAsync(
                userAgent,
                authorization,
                appSource,
                portalZgid,
                payLoadString,
                part,
                portalZgid)

            try {
                var listResult = getPropertiesDeferred.await()
                MLog.justChecking("" + listResult.body())
                _dayRateTimesheetData.value = listResult
            } catch (e: Exception) {
                MLog.justChecking("Exceptioneddddd")
                Utils.addEvent(ZAEvents.TempDetails.triggerTimerApExceptioned)
                onFailure(e)
            }
        }
    }

    /**
     * Fires the clear-timer request without publishing anything: the awaited result is dropped,
     * and a thrown exception is only logged.
     */
    fun clearTimer(
        userAgent: String,
        authorization: String,
        xmlData: String,
        appSource: String
    ) {
        coroutineScope.launch {
            val map = mutableMapOf<String, String>()
            map["xmlData"] = xmlData

            val zgid = WorkerlyKioskDelegate.alwaysPreference.zgid!!

            var getPropertiesDeferred =
                Api.retrofitServiceForTimeSheets.clearTimerApiAsync(
                    userAgent,
                    authorization,
                    map,
                    appSource,
                    zgid
                    )
            try {
                var listResult = getPropertiesDeferred.await()

            } catch (e: Exception) {
                MLog.justChecking("REAL EXCEPTIONED")
                onFailure(e)
            }
        }
    }

    private fun onSuccess(listResult: TempDetailsForKioskModel) {
    }


    /**
     * Fetches the details for a temp code but does not call setData; the caller receives the
     * Response and must pass the model on itself to build the job list.
     */
    fun getTempDetailsForKioskModel(
        userAgent: String,
        authorization: String,
        portalZgid: String,
        tempCode: String
    ) {
        coroutineScope.launch {
            Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIInitiated)

            var getPropertiesDeferred = Api.retrofitServiceForKiosk.tempDetailsForKioskApiAsync(
                userAgent,
                authorization,
                portalZgid,
                tempCode,
                portalZgid
            )

            try {
                var listResult = getPropertiesDeferred.await()
                _tempDetailsResponseForTotalTimeDisplay.value = listResult

                MLog.justChecking("#throwing :: " + "${_tempDetailsResponse.value}")

            } catch (e: Exception) {
                Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIException)
                // A thrown exception is turned into a synthetic error Response with an empty body,
                // so observers handle it like any unsuccessful reply; Retrofit's Response.error
                // rejects codes below 400, so Constants.RESPONSE_EXCEPTIONED has to stay at or
                // above it.
                _tempDetailsResponseForTotalTimeDisplay.value = Response.error(
                    Constants.RESPONSE_EXCEPTIONED,
                    ResponseBody.create(null, Constants.EMPTY)
                )
            }
        }
    }


    /**
     * Only logs the message; no LiveData is changed, so callers see a failed request as no new
     * value.
     */
    private fun onFailure(e: Exception) {
        MLog.justChecking("Exception" + e.localizedMessage)
    }

    /**
     * The model must be stored before populateListV2 runs, because that function and name read it
     * back through _tempDetailsResponse.
     */
    fun setData(tempDetailsForKioskModel: TempDetailsForKioskModel) {
        _tempDetailsResponse.value = tempDetailsForKioskModel
        populateListV2()
        Utils.addEvent(ZAEvents.TempDetails.populateList)
    }

    /**
     * Parses "HH:mm:ss" and reformats as "HH:mm", so "14:05:59" becomes "14:05"; any other input
     * throws ParseException from SimpleDateFormat.parse.
     */
    fun String.takeAwaySecondsDateFormat(): String {
        var date = SimpleDateFormat("HH:mm:ss").parse(this)
        var dateForm = SimpleDateFormat("HH:mm").format(date)
        return dateForm
    }

    /**
     * Reads the first kiosk entry's name, with the same precondition as the list: setData must
     * have stored a model with at least one kiosk entry.
     */
    val name: String
        get() {
            return _tempDetailsResponse.value!!.kiosk[0].name
        }

    /**
     * Posts the note in xmlData along with the timesheet id, temp id and log date; the Response is
     * stored in addNoteData, and thrown exceptions are only logged.
     */
    fun addNote(
        userAgent: String,
        authorization: String,
        xmlData: String,
        timesheetId: String,
        tempId: String,
        logDate: String
    ) {
        coroutineScope.launch {
            Utils.addEvent(ZAEvents.TempDetails.addNoteApInitiated)

            val map = mutableMapOf<String, String>()
            map["xmlData"] = xmlData

            val zgid = WorkerlyKioskDelegate.alwaysPreference.zgid!!

            var getPropertiesDeferred =
                Api.retrofitServiceForTimeSheets.updateRecordsApiAsync(
                    userAgent,
                    authorization,
                    map,
                    timesheetId,
                    tempId,
                    logDate,
                    zgid
                    )
            try {
                var listResult = getPropertiesDeferred.await()
                _addNoteData.value = listResult

            } catch (e: Exception) {
                Utils.addEvent(ZAEvents.TempDetails.addNoteApExceptioned)
                onFailure(e)
            }
        }
    }

    fun downloadPhoto(userAgent: String, authorization: String, id: String, appSource: String) {
        // The analytics event is logged synchronously before the coroutine starts, so it is
        // recorded even if the ViewModel is cleared before the request runs.
        Utils.addEvent(ZAEvents.TempDetails.downloadPhotoApiInitiated)
        coroutineScope.launch {
            val zgid = WorkerlyKioskDelegate.alwaysPreference.zgid!!

            var getPropertiesDeferred =
                Api.retrofitServiceForTempPhoto.downloadPhotoAsync(
                    userAgent,
                    authorization,
                    id,
                    appSource,
                    zgid
                )

            try {
                var listResult = getPropertiesDeferred.await()

                // The raw ResponseBody is published as-is, so reading or closing its stream is
                // left to the observer.
                _photoData.value = listResult

            } catch (e: Exception) {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhotoApiExceptioned)

                onFailure(e)
            }
        }
    }

    /**
     * Setting null makes observers receive null, so they must ignore it; each clear method uses
     * .value and must be called on the main thread.
     */
    fun clearPhotoDataLiveData() {
        Utils.addEvent(ZAEvents.TempDetails.photoClearLiveData)
        _photoData.value = null
    }

    fun clearTriggerTimerLiveData() {
        _triggerTimerData.value = null
        Utils.addEvent(ZAEvents.TempDetails.triggerTimerClearLiveData)
    }

    fun clearDayRateTimesheetLiveData() {
        _dayRateTimesheetData.value = null
    }

    fun clearAddNoteTimerLiveData() {
        Utils.addEvent(ZAEvents.TempDetails.noteClearLiveData)
        _addNoteData.value = null
    }

    /**
     * The null goes into the source LiveData, and each distinctUntilChanged wrapper passes it on
     * only if its previous value was not already null.
     */
    fun clearTempDetailsForDisplayResponseLiveData() {
        _tempDetailsResponseForTotalTimeDisplay.value = null
        Utils.addEvent(ZAEvents.TempEntering.tempDetailsClearLiveData)
    }
}
