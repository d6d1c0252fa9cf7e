package com.zoho.workerly.kiosk.temp

import android.content.Context
import android.os.SystemClock
import android.util.Xml
import android.widget.Chronometer
import androidx.fragment.app.Fragment
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.model.DayRateClass
import com.zoho.workerly.kiosk.model.DayRateValues
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.document
import com.zoho.workerly.kiosk.utils.element
import java.io.EOFException
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {

    private var selectedTaskId: String = Constants.EMPTY

    lateinit var adapter: Temp3DetailsRecyclerAdapterTWO
    private fun startTimer(shiftChronometer: Chronometer, currentTimeOn: String, isSecondsNeeded:Boolean) {
        Utils.addEvent(ZAEvents.TempDetails.timerStarting)
        try {
            // This listener runs on every tick and replaces the text the chronometer produced from
            // its own format.
            shiftChronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener {
                // The elapsed time counts from base, which is pushed back by the start time, so
                // the clock resumes from currentTimeOn. For example, 3,725,000 ms gives hours 1,
                // minutes 62 - 60 = 2 and seconds 3725 - 62*60 = 5, shown as "01 : 02 : 05".
                val elapsedTime = SystemClock.elapsedRealtime() - shiftChronometer.base
                val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(elapsedTime) - (TimeUnit.MILLISECONDS.toHours(
                        elapsedTime
                    ) * 60)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime) -
                        (TimeUnit.MILLISECONDS.toMinutes(elapsedTime) * 60)
                // Each part is zero-padded only below 10, so a count of 100 hours or more prints
                // in full.
                val examSeconds =
                    (if (hours < 10) "0" + hours.toString() else hours.toString()) + " : " +
                            (if (minutes < 10) "0" + minutes.toString() else minutes.toString()) +
                            " : " +
                            (if (seconds < 10) "0" + seconds.toString() else seconds.toString())
                if (isSecondsNeeded) {
                    shiftChronometer.text = examSeconds
                } else {
                    try {
                        val chronometerTime = examSeconds.split(" : ")
                        // The padded text is split again, and toInt drops the leading zeros, so
                        // "01 : 02 : 05" is shown as "1h 2m" and the seconds are discarded.
                        shiftChronometer.text = chronometerTime[0].toInt()
                            .toString() + "h " + chronometerTime[1].toInt().toString() + "m"
                    } catch (e: Exception) {
                        // Unparsable time text: keep the previous display
                    }
                }
            }
            if (isSecondsNeeded) {
                // currentTimeOn must have exactly three ":"-separated numbers. Any other count
                // leaves the timer unstarted, and a non-numeric part throws, which is caught
                // below. For example, "02:15:30" gives 8,130,000 ms.
                val myTimeTaken = currentTimeOn.split(":")
                if (myTimeTaken.size == 3) {
                    val hours = TimeUnit.HOURS.toMillis(myTimeTaken[0].toLong())
                    val minutes = TimeUnit.MINUTES.toMillis(myTimeTaken[1].toLong())
                    val seconds = TimeUnit.SECONDS.toMillis(myTimeTaken[2].toLong())
                    val totalTime = hours + minutes + seconds
                    // base is on the elapsedRealtime clock, so the shown time is the time already
                    // worked plus the time since this call.
                    shiftChronometer.base = SystemClock.elapsedRealtime() - totalTime
                    shiftChronometer.format = "h:mm:ss"
                    shiftChronometer.start()
                }
            } else {
                val myTimeTaken = currentTimeOn.split(":")
                if (myTimeTaken.size == 3) {
                    val hours = TimeUnit.HOURS.toMillis(myTimeTaken[0].toLong())
                    val minutes = TimeUnit.MINUTES.toMillis(myTimeTaken[1].toLong())
                    val seconds = TimeUnit.SECONDS.toMillis(myTimeTaken[2].toLong())
                    val totalTime = hours + minutes + seconds
                    shiftChronometer.base = SystemClock.elapsedRealtime() - totalTime
                    shiftChronometer.format = "h:mm"
                    shiftChronometer.start()
                }
            }
        } catch (e: Exception) {
            // Malformed start time: the timer is simply not started
        }
    }

    fun submitDayRate(photoFile: File? = null) {
        val payloadString = generateJson()
        MLog.justChecking("payloadString..... :: $payloadString")
        // When offline, nothing is submitted and no message is shown.
        if (Utils.isConnectedOrConnecting(requireActivity().applicationContext)) {
            val iamTokenCallback = object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {}
                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    // The progress dialog opens before the branch and is closed only in the
                    // submission observer.
                    Utils.openProgressDialog(requireContext())
                    MLog.justChecking("payloadString :: >> s${Utils.isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference)}")
                    // The request goes out when face recognition is off, or when it is on and a
                    // photo was supplied. Otherwise a technical-issue dialog is shown and nothing
                    // is sent. getZgid must be non-null here, or the !! throws.
                    if (Utils.isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference) == Constants.TRUE && photoFile != null
                        || Utils.isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference) != Constants.TRUE) {
                        stop30SecondsTimerToExit()
                        viewModel.dayratetimesheet(
                            Utils.getHeaderUserAgent(requireActivity()),
                            Constants.AUTHORIZATION_PREFIX + iamToken?.token, Utils.getZgid(
                                WorkerlyKioskDelegate.alwaysPreference
                            )!!, "android",photoFile, payloadString
                        )
                    } else {
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.timesheetIssueTitle,
                            R.string.technicalIssues
                        )
                    }
                    observeSubmission()
                }

                // A failed token fetch only records an analytics event, and the user sees no
                // dialog.
                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
                    Utils.addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchFailed)
                }
            }
            IAMClientSDK.getInstance((activity as Context)).getToken(iamTokenCallback)
        }
    }

    /**
     * This builds {"DayRate": {jobId, tempId, logDate, taskId, logType}}. selectedTaskId is sent
     * as it stands, even when it was never set.
     */
    private fun generateJson(): JSONObject {
        val jsonObject = JSONObject()
        val jsonData = JSONObject()
        jsonData.put("jobId", selectedViewModel.jobId)
        jsonData.put("tempId", selectedViewModel.id)
        jsonData.put("logDate", Utils.dateChanger_1(selectedViewModel.jobDate))
        jsonData.put("taskId", selectedTaskId)
        // Position 1 selects the first shift timing. Every other position selects the second.
        jsonData.put("logType", if (selectedViewModel.selectedTextViewPosition == 1) {
            selectedViewModel.jobShiftTiming
        } else {
            selectedViewModel.jobShiftTimingTwo
        })
        jsonObject.put("DayRate", jsonData)
        MLog.justChecking("chole :: $jsonObject")

        // Only jsonObject is returned, so this value does not reach the request.
        val payloadData = DayRateClass(
            DayRateValues(
                jobId = selectedViewModel.jobId,
                tempId = selectedViewModel.id,
                logDate = Utils.dateChanger_1(selectedViewModel.jobDate),
                logType = if (selectedViewModel.selectedTextViewPosition == 1) {
                    selectedViewModel.jobShiftTiming
                } else {
                    selectedViewModel.jobShiftTimingTwo
                }
            )
        )
        return jsonObject
    }

    private fun observeSubmission() {
        // Every emission closes the progress dialog, including a null one that is otherwise
        // ignored.
        viewModel.dayRateTimesheetData.observe(viewLifecycleOwner) {
            Utils.closeProgressDialog()
            it?.let { response ->
                when (response.code()) {
                    200 -> {
                        // The photo is deleted on any 200, before the kiosk CODE is checked.
                        Utils.deletePhoto()
                        MLog.justChecking("#operation :: 200000000")
                        // A 200 without a body throws here. Navigation happens only when the first
                        // kiosk entry's CODE is "SUCCESS". Any other 200 leaves the screen
                        // unchanged.
                        val timesheetResponse = response.body()!!.kiosk
                        if (timesheetResponse[0] != null) {
                            val kioskObject = timesheetResponse[0]
                            if (kioskObject?.CODE == "SUCCESS") {
                                MLog.justChecking("#operation :: success")
                                navigateToActionScreen(operation = "dayrate")
                            }
                        }
                        MLog.justChecking("#operation :: EXITTTTTTT!!!!!")
                    }

                    204 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiEmpty)
                        MLog.justChecking("FLYNN :: 1")
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.timesheetFailed
                        )
                    }

                    400, 403, 404, 405, 406, 412, 414, 415 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiClientError)
                        try {
                            MLog.justChecking("neal :: body :: ${response.body()}")
                            MLog.justChecking("neal :: errorbody :: ${response.errorBody()}")
                            // A missing error body or an unparsable one makes the !! calls throw.
                            // That ends in the generic Exception handler, which shows the
                            // technical-issue dialog.
                            val data = response.errorBody()!!.string()

                            MLog.justChecking("neal :: 1")
                            val jsonAdapter = Network.moshi.adapter(ErrorResponse::class.java)
                            MLog.justChecking("neal :: 2")
                            val dataError: ErrorResponse = jsonAdapter.fromJson(data)!!
                            MLog.justChecking("neal :: 3")
                            // An inactive account or a disabled kiosk signs out and returns to the
                            // portal. The host activity must be Temp0Activity, or the cast throws.
                            if(dataError.code == Constants.ACCOUNT_NOT_ACTIVE || dataError.code == Constants.ACCOUNT_NOT_ACTIVE || dataError.code == Constants.KIOSK_DISABLED) {
                                MLog.justChecking("neal :: 4")
                                MLog.justChecking("SIGNOUTCASE :: 1")
                                (activity as Temp0Activity).mainSignOut(requireView(), R.id.action_tempDetailsFragment_to_portalFragment, true)
                            } else if(dataError.code == Constants.MANDATE_PHOTO_ENABLED) {
                                MLog.justChecking("neal :: 5")
                                Utils.dialogDisplayWithOneButton(
                                    requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.photoMandateTitle, R.string.photoMandateDescription,
                                    positiveAction = { requireActivity().onBackPressed() })
                                // The stored flag turns face recognition on, so the next
                                // submitDayRate is sent only with a photo.
                                Utils.setFaceRecognitionEnabled(
                                    WorkerlyKioskDelegate.alwaysPreference, Constants.TRUE)
                            } else {
                                MLog.justChecking("neal :: 6")
                                Utils.dialogDisplayWithOneButton(
                                    requireActivity(),
                                    R.drawable.ic_technical_issues_dialog,
                                    R.string.technicalIssue,
                                    R.string.technicalIssues
                                )
                            }
                        } catch (ex: InvocationTargetException) {
                            MLog.justChecking("neal :: 8")
                        } catch (ex: EOFException) {
                            MLog.justChecking("neal :: 9")
                        } catch (ex: Exception) {
                            MLog.justChecking("neal :: 7")
                            Utils.dialogDisplayWithOneButton(
                                requireActivity(),
                                R.drawable.ic_technical_issues_dialog,
                                R.string.technicalIssue,
                                R.string.technicalIssues
                            )
                        }
                    }

                    500, 501 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiServerError)
                        MLog.justChecking("FLYNN :: 7")
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                    301, 302, 303, 304, 307 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiRedirectionError)
                        MLog.justChecking("FLYNN :: 2")
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                    502 -> {
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.serverDown,
                            R.string.serverIssues
                        )
                    }
                }
                // This runs for every non-null response, including status codes no branch handles,
                // which show no dialog.
                viewModel.clearTriggerTimerLiveData()
            }
        }
    }

    /**
     * This builds the Timesheets XML for a per-day check-in and passes it to
     * makeTriggerTimerApiCall together with the operation.
     */
    fun checkIn(operation: String) {
        val serializer = Xml.newSerializer()
        val xmlString = serializer.document {
            element("Timesheets") {
                attribute(xmlTags.geoLocationDisplay, Constants.TRUE)
                attribute(xmlTags.repeatedContainerCheckEnabled, Constants.TRUE)
                element(xmlTags.Timesheet) {
                    element(xmlTags.operation) { Operation(operation) }
                    element(xmlTags.contractorId) { ContractorId(selectedViewModel.id) }
                    element(xmlTags.orgId) { Companion.OrgId(Utils.getOrgId()) }
                    element(xmlTags.site) { Site("android") }
                    element(xmlTags.dateStarted) {
                        DateStarted(
                            Utils.dateChanger_1(
                                if (selectedViewModel.selectedTextViewPosition == 1) {
                                    selectedViewModel.jobDate
                                } else {
                                    selectedViewModel.jobTwoDate
                                }
                            )
                        )
                    }
                    element(xmlTags.shift) {
                        // The shift starts at the current "HH:mm" time and always ends at 23:59,
                        // so it covers the rest of that day.
                        attribute(xmlTags.starttime, Utils.getCurrentTimeForTimezoneCheck("HH:mm"))
                        attribute(xmlTags.endtime, "23:59")
                    }
                    element(xmlTags.pausetime) {
                        // Equal start and end times give a pause of zero length.
                        attribute(xmlTags.starttime, "00:00")
                        attribute(xmlTags.endtime, "00:00")
                    }
                    element(xmlTags.approveShift) { ApproveShift(Constants.TRUE) }
                    element(xmlTags.ratetype) { Ratetype("perday") }
                    // A null rate throws here, before the XML is finished and before any call is
                    // made.
                    element(xmlTags.hourlyRate) { HourlyRate(adapter.kioskDetailsResponseModel.rate!!) }
                    element(xmlTags.extendedZProps) {
                        element(xmlTags.PropsList) {
                            attribute("listName", "gpsLocation")
                            attribute("Prop", "")
                        }
                        element(xmlTags.Props) {
                            attribute(xmlTags.CustomPropName, "clocking_lat")
                            element(xmlTags.value) { Value(WorkerlyKioskDelegate.locationLatitude) }
                        }
                        element(xmlTags.Props) {
                            attribute(xmlTags.CustomPropName, "clocking_lon")
                            element(xmlTags.value) { Value(WorkerlyKioskDelegate.locationLongitude) }
                        }
                        element(xmlTags.Props) {
                            attribute(xmlTags.CustomPropName, "clocking_location_accuracy")
                            element(xmlTags.value) { Value("") }
                        }
                        element(xmlTags.Props) {
                            attribute(xmlTags.CustomPropName, "location_type")
                            element(xmlTags.displayString) { DisplayString("GPS") }
                            element(xmlTags.value) { Value("wifi") }
                        }
                        element(xmlTags.Props) {
                            attribute(xmlTags.CustomPropName, "location_address")
                            element(xmlTags.displayString) { DisplayString("192.168.10.11") }
                            element(xmlTags.value) { Value("192.168.10.11") }
                        }
                    }
                }
            }
        }
        MLog.justChecking("ajay 0 :: encoding :: $xmlString")
        MLog.justChecking("true :: android :: ${operation} :: ${selectedViewModel.id} :: ${if (selectedViewModel.selectedTextViewPosition == 1) selectedViewModel.jobDate else selectedViewModel.jobTwoDate}")

        makeTriggerTimerApiCall(xmlString, operation, Constants.FALSE)
    }
}
