/*
 * Handles the trigger-timer API response for one timer operation, reacting through the details
 * fragment and its view model. It keeps the original xmlString and operation so that a re-run can
 * resend the same request. It keeps operationForPassing to choose what happens after success: a
 * stop reloads the temp details and observes them, while any other value navigates to the action
 * screen. Each listed status branch shows its outcome and then closes the progress dialog.
 * Failures go to fragment.regularChecks, to a one-button dialog, or to sign-out. Finally the
 * trigger-timer live data is cleared.
 */
package com.zoho.workerly.kiosk.temp

import com.squareup.moshi.JsonAdapter
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.model.TimerResponse
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.MToast
import com.zoho.workerly.kiosk.utils.Utils
import okhttp3.ResponseBody
import retrofit2.Response
import com.zoho.workerly.kiosk.utils.Utils.zgid

/**
 * Observer of the trigger timer API response.
 */
internal class TriggerTimerResponseHandler(
    private val operationForPassing: String,
    private val fragment: Temp3DetailsFragment,
    private val token: IAMToken?,
    private val xmlString: String,
    private val operation: String,
) : (Response<TimerResponse>?) -> Unit {
    /**
     * A null response does nothing beyond the observed event; the live data is not cleared. Codes not
     * listed below skip the dialog close but still clear the live data.
     */
    override fun invoke(response: Response<TimerResponse>?) {
        // Logged before the null check, so every delivery counts, including null.
        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiObserved)
        response?.let{ res->
            when(res.code()){

                200 -> {
                    // Runs for every 200 before the message is checked, so the photo is deleted
                    // even when the re-run or failure branch follows.
                    Utils.deletePhoto()

                    Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiSuccess)

                    val result = res.body()!!
                    // Comparing with true treats a null message the same as a message without
                    // "successfully".
                    if (result.response.result.message?.contains("successfully") == true) {
                        MLog.justChecking("#operation :: ${operationForPassing} :::::::: stop")
                        // The follow-up is chosen from operationForPassing, not from operation.
                        if (operationForPassing==Constants.STOP_COMMAND){

                            // Reloads the temp details using the user-agent header, the
                            // authorization prefix plus the token, the zgid from preferences
                            // (which must be set) and the fragment's kiosk key.
                            fragment.viewModel.getTempDetailsForKioskModel(
                                Utils.getHeaderUserAgent(fragment.requireActivity()),
                                Constants.AUTHORIZATION_PREFIX + this.token?.token,
                                WorkerlyKioskDelegate.alwaysPreference.zgid!!,
                                fragment.kioskKey
                            )

                            // Starts observing the reload just requested, passing the same
                            // operation on.
                            fragment.observeTempDetailsApi(operationForPassing)

                        }else{

                            // Any operation other than stop goes straight to the action screen
                            // with that operation as its state.
                            fragment.navigateToActionScreen(state = operationForPassing)

                        }
                        // Shown after either follow-up has been started.
                        MToast.alert(fragment.requireActivity(), R.string.timesheetSuccessful)
                    } else if (result.response.error.code == "14504") {
                        //Re-run
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiRERUN)
                        // For error code "14504" the same XML and operation are resent with
                        // Constants.TRUE as the third argument. The progress dialog below is still
                        // closed after this new call is issued.
                        fragment.makeTriggerTimerApiCall(xmlString, operation, Constants.TRUE)
                    } else {
                        //timesheet addition failure
                        Utils.addEvent(ZAEvents.TempDetails.timesheetAdditionFailed)

                        MLog.justChecking("TIMESHEET :: 0")
                        // Here regularChecks runs only on the failure path, unlike the add-note
                        // handler, which calls it for every 200.
                        fragment.regularChecks(
                            result.response.error.code,
                            result.response.error.message
                        )

                    }

                    // Closes the progress dialog for all three 200 outcomes.
                    Utils.closeProgressDialog()
                }

                // A 204 has no body, so the timesheetFailed dialog is shown directly.
                204 -> {
                    Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiEmpty)

                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.technicalIssue,
                        R.string.timesheetFailed
                    )
                    Utils.closeProgressDialog()
                }

                // Only these redirect codes are matched; other codes skip every branch and the
                // dialog close.
                301, 302, 303, 304, 307 -> {

                    Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiRedirectionError)

                    //Redirection error
                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.technicalIssue,
                        R.string.technicalIssues
                    )
                    Utils.closeProgressDialog()
                }

                // Only these client codes reach the error-body parsing.
                400, 403, 404, 405, 406, 412, 414, 415 -> {
                    Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiClientError)

                    //client error
                    try {
                        // A missing body, bad JSON or a null parse result throws into the catch,
                        // which shows the generic dialog.
                        val errorBody: ResponseBody = res.errorBody()!!
                        val adapter: JsonAdapter<ErrorResponse> =
                            Network.moshi.adapter(ErrorResponse::class.java)
                        val errorResponse: ErrorResponse = adapter.fromJson(errorBody.string())!!

                        // Account-not-active or kiosk-disabled signs out through Temp0Activity and
                        // returns to the portal fragment.
                        if (errorResponse.code == Constants.ACCOUNT_NOT_ACTIVE || errorResponse.code == Constants.ACCOUNT_NOT_ACTIVE
                            || errorResponse.code == Constants.KIOSK_DISABLED
                        ) {
                            MLog.justChecking("SIGNOUTCASE :: 1")
                            (fragment.activity as Temp0Activity).mainSignOut(
                                fragment.requireView(),
                                R.id.action_tempDetailsFragment_to_portalFragment,
                                true
                            )

                        } else {
                            Utils.dialogDisplayWithOneButton(
                                fragment.requireActivity(),
                                R.drawable.ic_technical_issues_dialog,
                                R.string.technicalIssue,
                                R.string.technicalIssues
                            )
                        }
                    } catch (e: Exception) {
                        Utils.dialogDisplayWithOneButton(
                            fragment.requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }
                    // Runs whether the sign-out, the dialog or the catch path was taken.
                    Utils.closeProgressDialog()

                }

                500, 501 -> {
                    Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiServerError)

                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.technicalIssue,
                        R.string.technicalIssues
                    )
                    Utils.closeProgressDialog()
                }

                // The 502 branch logs no analytics event, unlike its neighbours.
                502 -> {
                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.serverDown,
                        R.string.serverIssues
                    )
                    Utils.closeProgressDialog()
                }
            }
            // Runs once per non-null response, after any branch or none.
            fragment.viewModel.clearTriggerTimerLiveData()
        }
    }
}
