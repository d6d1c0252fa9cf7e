package com.zoho.workerly.kiosk.temp

import android.util.Xml
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.utils.Constants.AUTHORIZATION_PREFIX
import com.zoho.workerly.kiosk.utils.Constants.EMPTY
import com.zoho.workerly.kiosk.utils.Constants.FALSE
import com.zoho.workerly.kiosk.utils.Constants.TRUE
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.addEvent
import com.zoho.workerly.kiosk.utils.Utils.isConnectedOrConnecting
import com.zoho.workerly.kiosk.utils.Utils.isFaceRecognitionEnabled
import com.zoho.workerly.kiosk.utils.Utils.isProgressLoading
import com.zoho.workerly.kiosk.utils.Utils.openProgressDialog
import com.zoho.workerly.kiosk.utils.document
import com.zoho.workerly.kiosk.utils.element
import java.io.File

class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {
    private var kioskKey : String = EMPTY

    /**
     * Sends a timesheet entry built from fixed placeholder values (date 1/1/2000, zero duration,
     * project and task "0") to viewModel.clearTimer.
     */
    private fun makeClearTimerApi() {
        val xmlSerializer = Xml.newSerializer()
        val xmlStringForClearTimer = xmlSerializer.document {
            element("Timesheets") {
                element("add") {
                    element("billable", "false")
                    element("day", "1")
                    element("month", "1")
                    element("year", "2000")
                    element("notes", "dummy")
                    element("remarks", "dummy")
                    element("duration", "0:00:00")
                    element("projectId", "0")
                    element("hoursType", "dummy")
                    element("startTime", "00:00:00")
                    // personId and workDate are added only when the multi-day toggle is on and the
                    // second date is selected. Otherwise the request carries just the fixed
                    // placeholder fields.
                    if (viewModel.multiDayToggleCheckedLiveData.value == true &&
                        selectedViewModel.selectedTextViewPosition == 2
                    ) {
                        element("personId", selectedViewModel.id)
                        element("workDate", selectedViewModel.jobTwoDate)
                    }
                    element("taskId", "0")
                }
            }
        }
        // When offline, nothing is sent and no analytics event is logged.
        if (isConnectedOrConnecting(requireActivity().applicationContext)) {
            IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchInitiated)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchComplete)
                    viewModel.clearTimer(
                        Utils.getHeaderUserAgent(requireActivity()),
                        AUTHORIZATION_PREFIX + iamToken?.token,
                        xmlStringForClearTimer,
                        "android"
                    )
                }
    
                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchFailed)
                }
            })
        }
    }

    internal fun makeTriggerTimerApiCall(xmlString: String, operation: String, stopExistingTimer: String){
        // With face recognition on, the kiosk exit countdown is stopped and nothing is posted
        // until the camera dialog returns a photo.
        if (isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference) == TRUE) {
            stop30SecondsTimerToExit()
            CameraDialog.init(fragmentManager, Utils.getCameraTimer(WorkerlyKioskDelegate.alwaysPreference), object : AfterCameraInterface{
                override fun onPhotoCaptured(tempImage: File) {
                    resetInActivityTrackingTimer()
                    // An empty xmlString marks a day-rate submission, which goes to submitDayRate
                    // instead of the timer call.
                    if(EMPTY == xmlString) {
                        submitDayRate(tempImage)
                    }else {
                        actualMakeTriggerTimerApiCall(
                            xmlString,
                            operation, stopExistingTimer,
                            tempImage
                        )
                    }
                }

                // Closing the camera without a photo only restarts inactivity tracking. No request
                // is made.
                override fun onClosed() {
                    resetInActivityTrackingTimer()
                }
            }, requireActivity(), kioskKey)
        }else{
            actualMakeTriggerTimerApiCall(xmlString, operation, stopExistingTimer)
        }
    }

    fun actualMakeTriggerTimerApiCall(xmlString: String, operation: String, stopExistingTimer: String, photoFile: File? = null){
        if(operation == "start"){
            // A "start" first sends the placeholder clear-timer request through its own token
            // fetch, then continues with the timesheet post below.
            makeClearTimerApi()
        }
        MLog.justChecking("operation :: $operation")
        
        // When offline, no progress dialog opens and no timesheet is posted, even though a "start"
        // has already gone through makeClearTimerApi.
        if (isConnectedOrConnecting(requireActivity().applicationContext)) {
            IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchInitiated)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchComplete)
                    // Opens the progress dialog only if one is not already showing, so repeated
                    // calls do not stack dialogs.
                    if (!isProgressLoading()) openProgressDialog(requireContext())
                   MLog.justChecking("alex 1 :: encoding :: $xmlString")
                   // Face recognition off, or on with a captured photo
                   if ((isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference) == TRUE && photoFile != null) || isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference) == FALSE) {
                        // Stops the exit countdown only on this branch. The camera path has
                        // already stopped it before capture.
                        stop30SecondsTimerToExit()
                       viewModel.postTimeSheet(
                            Utils.getHeaderUserAgent(requireActivity()),
                            AUTHORIZATION_PREFIX + (iamToken?.token),
                            xmlString,
                            photoFile,
                            "true",
                            "android",
                            operation,
                            selectedViewModel.id,
                            if (selectedViewModel.selectedTextViewPosition == 1) selectedViewModel.jobDate else selectedViewModel.jobTwoDate,
                            stopExistingTimer
                        )
                    }else {

                        // Only operation is remapped here: "resume" in any letter case goes out as
                        // "start", and other values pass through unchanged.
                        viewModel.postTimeSheet(
                            Utils.getHeaderUserAgent(requireActivity()),
                            AUTHORIZATION_PREFIX + (iamToken?.token),
                            xmlString,
                            null,
                            "true",
                            "android",
                            if (operation.equals("resume", ignoreCase = true)) "start" else operation,
                            selectedViewModel.id,
                            if (selectedViewModel.selectedTextViewPosition == 1) selectedViewModel.jobDate else selectedViewModel.jobTwoDate,
                            stopExistingTimer
                        )
                       MLog.justChecking("STUCKKKKKKKKKHHHEEEERRRREEEEEEEEEEE")
                   }
                    
                    // Any response closes the progress dialog, whatever its code.
                    viewModel.triggerTimerData.observe(viewLifecycleOwner) { response ->
                        Utils.closeProgressDialog()
                        MLog.justChecking("$operation :: ${response.code()}")
                    }
                }
                
                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchFailed)
                }
            })
        }
    }

    // Shows the dialog matching a server error code
    internal fun regularChecks(code: String, message: String) {
        if( code == "14500" || code == "14504") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timerAlreadyRunning
            )
        }else if(code == "14510"){
            (activity as Temp0Activity).mainSignOut(
                requireView(),
                R.id.action_tempDetailsFragment_to_portalFragment,
                true
            )
        }else if( code == "14511") {
            // 14511 shows the photo-mandate dialog, and its button navigates back one screen.
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.photoMandateTitle,
                R.string.photoMandateDescription,
                positiveListener = {
                    Navigation.findNavController(requireView()).navigateUp()
                }
            )
            Utils.closeProgressDialog()
            // After a 14511 the face-recognition flag is stored as TRUE, so the next trigger call
            // goes through the camera first.
            Utils.setFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference, TRUE)
        }else if( code == "4500") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.technicalIssues
            )
        }else if( code == "14509") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.hoursType
            )
        }else if( code == "11145") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timesheetSubmitted
            )
        }else if( code == "15003") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.taskIdMandatory
            )
        }else if( code == "15004") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timelogNotAllowed
            )
        }else if( code == "15005") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timerEntriesOverlap
            )
        }else if( code == "11162") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.totalCannotOver24
            )
        }else if( code == EMPTY ){
            MLog.justChecking(getString(R.string.dummyText))
        }else {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.technicalIssue,
                R.string.timesheetFailed
            )
        }
    }
}
