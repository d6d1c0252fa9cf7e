package com.zoho.workerly.kiosk.temp

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.Xml
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.DialogAddNoteBinding
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.MToast
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.document
import java.util.Timer
import kotlinx.coroutines.Job

/**
 * Temp details screen. It receives adapter events through
 * Temp3DetailsRecyclerAdapterTWO.EventListener.
 */
class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {

    /**
     * A null Job means the inactivity exit timer is not running.
     */
    private var inActivityTrackingTimer: Job? = null
    lateinit var binding: FragmentTempDetailsBinding
    private lateinit var timer: Timer
    private var tempProfileImageBitmap: Bitmap? = null
    private lateinit var bigData: TempDetailsForKioskModel
    var kioskKey = Constants.EMPTY
    lateinit var adapter: Temp3DetailsRecyclerAdapterTWO
    private var remarkNote: String? = null



    /**
     * Handles the temp-details response for the given operation. A null value is ignored, and a
     * status code not listed in the when leaves any progress dialog open.
     */
    fun observeTempDetailsApi(operation: String) {
        viewModel.tempDetailsResponseForTotalTimeDisplay.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                val statusCode = response.code()
                when(statusCode) {
                    200 -> {
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPISuccess)
                        val data = response.body()!!
                        // Only the first kiosk entry is read. Navigation runs once for every shift
                        // whose timesheetId matches the selected one, and not at all if none
                        // match.
                        if(data.kiosk[0].jobs.isNotEmpty()){
                            for(job in data.kiosk[0].jobs){
                                for(shiftInfo in job.shiftInfo){
                                    if(selectedViewModel.timesheetId == shiftInfo.timesheetId){
                                        navigateToActionScreen(shiftInfo.totalTimeOnWorks, operation)
                                    }
                                }
                            }
                        }
                        // The progress dialog is closed even when no shift matched and nothing
                        // navigated.
                        Utils.closeProgressDialog()
                    }
                    // A 204 carries no body, so it is handled without touching response.body().
                    204 -> { // invalid kiosk key
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIEmpty)
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.invalidKey)
                        Utils.closeProgressDialog()
                    }
                    301, 302, 303, 304, 307 -> { // redirection error codes
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIRedirectionErrors)
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        Utils.closeProgressDialog()
                    }
                    400, 403, 404, 405, 406, 412, 415 -> { // client side error codes
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIClientErrors)
                        // A missing error body, malformed JSON or a null parse result all land in
                        // the catch and show the generic technical-issue dialog.
                        try {
                            val jsObjError = response.errorBody()!!.string()
                            val errorThing = Network.moshi.adapter(ErrorResponse::class.java).fromJson(jsObjError)!!
                            val responseCode = errorThing.code

                            // An inactive account or a disabled kiosk signs the user out to the
                            // portal screen instead of showing a dialog.
                            if (responseCode == Constants.ACCOUNT_NOT_ACTIVE || responseCode == Constants.ACCOUNT_NOT_ACTIVE || responseCode == Constants.KIOSK_DISABLED) {
                                MLog.justChecking("SIGNOUTCASE :: 2")
                                (activity as Temp0Activity).mainSignOut(requireView(), R.id.action_tempDetailsFragment_to_portalFragment, true)
                            } else {
                                Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                            }
                        } catch (e: java.lang.Exception) {
                            Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        }
                        Utils.closeProgressDialog()
                    }
                    500, 501 -> { // server side/ other side error codes
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIServerErrors)
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        Utils.closeProgressDialog()
                    }
                    502 -> { // server down
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.serverDown, R.string.serverIssues)
                        Utils.closeProgressDialog()
                    }
                }
                // The response is cleared after every status so that LiveData does not hand the
                // same stale result to an observer attached later.
                viewModel.clearTempDetailsForDisplayResponseLiveData()
            }
        })
    }

    /**
     * The image entry is added only when a profile bitmap was loaded. totalTimeOnWorks defaults to
     * empty when no shift time is known.
     */
    private fun navigateToActionScreen(totalTimeOnWorks: String = Constants.EMPTY, state: String) {
        Utils.closeAnyDialogs()
        Log.v("manmanaman", "123123123123123")
        val bundle =
            if (tempProfileImageBitmap != null) {
                bundleOf(
                    Constants.OPERATION to state,
                    Constants.TEMP_NAME to bigData.kiosk[0].name,
                    Constants.IMAGE_ENCODED to Utils.getImageUriStringFromBitmap(requireContext(), tempProfileImageBitmap!!),
                    Constants.TEMP_KEY to kioskKey,
                    Constants.TOTAL_WORKED_TIME to totalTimeOnWorks
                )
            }
            else {
            bundleOf(
                Constants.OPERATION to state,
                Constants.TEMP_NAME to bigData.kiosk[0].name,
                Constants.TEMP_KEY to kioskKey,
                Constants.TOTAL_WORKED_TIME to totalTimeOnWorks
            )
        }

        Utils.closeProgressDialog()
            Navigation.findNavController(requireView()).navigate(R.id.action_tempDetailsFragment_to_tempActionSuccessFragment, bundle)
    }



    private fun addNoteAction(binding: DialogAddNoteBinding, dialog: AlertDialog) {
        Utils.addEvent(ZAEvents.TempDetails.addNoteAction)
        val remarkMsg = binding.portalNameEditText.text.toString()

        // The note XML is built from the text before the dialog is cancelled, so the request uses
        // exactly what was typed.
        val newSXmlPieceXMLSerializer = Xml.newSerializer()
        val newFullSXmlPiece = newSXmlPieceXMLSerializer.document {
            addNoteXmlStringBlock(remarkMsg, this@Temp3DetailsFragment)
        }
        println(newFullSXmlPiece)

        MLog.justChecking( selectedViewModel.timesheetId + " :: " + selectedViewModel.id + " :: " + selectedViewModel.jobDate)
        remarkNote = remarkMsg
        dialog.cancel()

        // Without a connection nothing is sent and no message is shown. The note is still kept in
        // remarkNote.
        if(Utils.isConnectedOrConnecting(requireActivity().applicationContext)) {
            IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
                    MToast.alert(requireActivity(), R.string.APIFailure)
                }

                override fun onTokenFetchInitiated() {
                    Utils.addEvent(ZAEvents.TempDetails.addNote_IAM_TokenFetchInitiated)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    Utils.addEvent(ZAEvents.TempDetails.addNote_IAM_TokenFetchComplete)
                    viewModel.addNote(
                        Utils.getHeaderUserAgent(requireActivity() as Context),
                        Constants.AUTHORIZATION_PREFIX + iamToken?.token,
                        newFullSXmlPiece,selectedViewModel.timesheetId,selectedViewModel.id,selectedViewModel.jobDate
                    )

                    // The addNoteData observer is attached only after the request is issued, once
                    // per successful token fetch.
                    viewModel.addNoteData.observe(
                        viewLifecycleOwner,
                        addNoteCompleteObserver(this@Temp3DetailsFragment)
                    )
                }
            } )
        }
    }



    override fun onResume() {
        super.onResume()
        // The clock timer is created only when this check is not -1L. Otherwise timer stays
        // uninitialized, which onPause guards against.
        if(Utils.getWhatIsTheDifference(WorkerlyKioskDelegate.alwaysPreference) != -1L) {
            timer = Timer()
            Utils.dateTimeOnResume(
                timer,
                arrayOf(binding.timeTextView, binding.dateTextView),
                requireActivity()
            )
        }
        // The photo download restarts on every resume because onPause hides its progress
        // indicator.
        downloadPhoto()

    }

    override fun onPause() {
        // timer is lateinit and may never have been set if onResume skipped creating it.
        if (::timer.isInitialized) {
            Utils.dateTimeOnPause(timer)
        }
        binding.imageProgress.visibility = View.GONE
        super.onPause()
    }

    override fun onDetach() {
        Log.v("paise", "onDetach")
        super.onDetach()
    }

    override fun onDestroy() {
        Log.v("paise", "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.v("paise", "onDestroyView")
        super.onDestroyView()
    }

    /**
     * Restarts the inactivity exit timer when it is running.
     */
    override fun resetInActivityTrackingTimer() {
        // A reset never starts a timer that was not already running; it only restarts an active
        // one.
        if (inActivityTrackingTimer != null) {
            MLog.justChecking("resetTimer :: RESET")
            stop30SecondsTimerToExit()
            start30SecondsTimerToExit()
        }
    }
}
