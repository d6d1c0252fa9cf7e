/*
 * Handles the add-note API response for the temp details fragment. It first logs an analytics
 * event, then branches on the HTTP status to show a toast, show a one-button dialog, or sign the
 * user out. For a 200 it reads the body's result message and error code. It then hands that error
 * code and message to fragment.regularChecks. For listed client errors it parses the error body
 * into ErrorResponse with the shared Moshi instance. After any non-null response, whatever its
 * code, it clears the view model's add-note live data; a null response only logs the observed
 * event.
 */
package com.zoho.workerly.kiosk.temp

import com.squareup.moshi.JsonAdapter
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.model.TimerResponse
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.MToast
import com.zoho.workerly.kiosk.utils.Utils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Observer of the add note API response.
 */
internal class AddNoteResponseHandler(
    private val fragment: Temp3DetailsFragment
) : (Response<TimerResponse>?) -> Unit {
    override fun invoke(response: Response<TimerResponse>?) {
        // Logged before the null check, so null deliveries are counted too.
        Utils.addEvent(ZAEvents.TempDetails.addNoteApiObserved)
        response?.let{ res->
            when(res.code()){

                200 -> {
                    Utils.addEvent(ZAEvents.TempDetails.addNoteApiSuccess)

                    // A 200 is expected to carry a body.
                    val result = res.body()!!
                    // Success is found by the substring "successfully" in the result message, not
                    // by a flag or code. A message containing it shows remarksSuccessful, and the
                    // error-code checks are skipped.
                    if (result.response.result.message != null
                        && result.response.result.message!!.contains("successfully")) {
                        //success
                        MToast.alert(fragment.requireActivity(), R.string.remarksSuccessful)

                    }else if (result.response.error.code == "4500") {
                        // Error code "4500" gets its own dialog with the timesheetIssueTitle
                        // heading instead of a toast.
                        Utils.dialogDisplayWithOneButton(
                            fragment.requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.timesheetIssueTitle,
                            R.string.technicalIssues
                        )

                    } else {
                        // The failure toast needs both a non-null result message and a non-empty
                        // error message; otherwise this branch shows nothing.
                        if (result.response.result.message != null) {
                            if (result.response.error.message.isNotEmpty()) {
                                //remarks failure
                                MToast.alert(fragment.requireActivity(), R.string.remarksFailed)
                            }
                        }
                    }

                    // Runs for every 200, after whichever branch above matched, including the
                    // success one.
                    fragment.regularChecks(
                        result.response.error.code,
                        result.response.error.message
                    )
                }

                // A 204 has no body to read, so the dialog is shown directly.
                204 -> {
                    Utils.addEvent(ZAEvents.TempDetails.addNoteApiEmpty)

                    //empty response

                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.technicalIssue,
                        R.string.remarksFailed
                    )
                }

                // Only these redirect codes are matched. Any other code, such as 308 or 401,
                // matches no branch and shows nothing, but the live data is still cleared below.
                301, 302, 303, 304, 307 -> {

                    Utils.addEvent(ZAEvents.TempDetails.addNoteApiRedirectionError)

                    //Redirection error
                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.technicalIssue,
                        R.string.technicalIssues
                    )
                }

                // Only these client codes reach the error-body parsing.
                400, 403, 404, 405, 406, 412, 414, 415 -> {
                    Utils.addEvent(ZAEvents.TempDetails.addNoteApiClientError)

                    //client error
                    try {
                        // A missing body, unparsable JSON or a null parse result throws into the
                        // catch below, which shows the same generic dialog as an unrecognised
                        // error code.
                        val errorBody: ResponseBody = res.errorBody()!!;
                        val adapter: JsonAdapter<ErrorResponse> =
                            Network.moshi.adapter(ErrorResponse::class.java)
                        val errorResponse: ErrorResponse = adapter.fromJson(errorBody.string())!!;

                        // ACCOUNT_NOT_ACTIVE or KIOSK_DISABLED signs the user out and navigates to
                        // the portal fragment; the cast requires the fragment to be hosted by
                        // Temp0Activity.
                        if (errorResponse.code == Constants.ACCOUNT_NOT_ACTIVE
                            || errorResponse.code == Constants.ACCOUNT_NOT_ACTIVE
                            || errorResponse.code == Constants.KIOSK_DISABLED
                        ) {
                            //account not active or kiosk disabled
                            MLog.justChecking("SIGNOUTCASE :: 3")
                            (fragment.activity as Temp0Activity).mainSignOut(
                                fragment.requireView(),
                                R.id.action_tempDetailsFragment_to_portalFragment,
                                true
                            )
                        } else {
                            //unknown
                            Utils.dialogDisplayWithOneButton(
                                fragment.requireActivity(),
                                R.drawable.ic_technical_issues_dialog,
                                R.string.technicalIssue,
                                R.string.technicalIssues
                            )
                        }
                    } catch (e: Exception) {
                        //unknown
                        Utils.dialogDisplayWithOneButton(
                            fragment.requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                }

                // Server errors log their own event before the generic dialog.
                500, 501 -> {
                    Utils.addEvent(ZAEvents.TempDetails.addNoteApiServerError)

                    //Server error
                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.technicalIssue,
                        R.string.technicalIssues
                    )
                }

                // Unlike the other branches, 502 logs no analytics event and uses the server-down
                // title and text.
                502 -> {
                    //Server down
                    Utils.dialogDisplayWithOneButton(
                        fragment.requireActivity(),
                        R.drawable.ic_technical_issues_dialog,
                        R.string.serverDown,
                        R.string.serverIssues
                    )
                }
            }
            // Runs after every branch and for unmatched codes alike.
            fragment.viewModel.clearAddNoteTimerLiveData()
        }
    }
}
