/*
 * Runs a kiosk's key-entry screen. As the view is built it fetches an auth token and requests the
 * kiosk's contact info, stores the first kiosk's data and settings, sets a clock offset from the
 * server's date and time, and limits the key field's length. Keys typed on the in-screen keyboard
 * go into circleField; at four or more characters a Continue button fades in, and pressing it
 * fetches a token and asks for the temp details matching that key, moving to the details screen on
 * a 200 reply. isReadyAfterContactInfo gates that lookup and turns true only after a usable
 * contact-info reply; until then each text change requests contact info again. isNavigated keeps
 * the forced sign-out from running twice, and a Timer started in onResume or after contact info
 * drives the shown date and time.
 */
package com.zoho.workerly.kiosk.temp

import android.Manifest
import android.animation.Animator
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.FragmentTempPinBinding
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.Constants.ACCOUNT_NOT_ACTIVE
import com.zoho.workerly.kiosk.utils.Constants.AUTHORIZATION_PREFIX
import com.zoho.workerly.kiosk.utils.Constants.KIOSK_DISABLED
import com.zoho.workerly.kiosk.utils.Constants.RESPONSE_EXCEPTIONED
import com.zoho.workerly.kiosk.utils.Constants.TIMEOUT_EXCEPTIONED
import com.zoho.workerly.kiosk.utils.Constants.TRUE
import com.zoho.workerly.kiosk.utils.MLog.flowTracker
import com.zoho.workerly.kiosk.utils.MLog.justChecking
import com.zoho.workerly.kiosk.utils.MLog.v
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.addEvent
import com.zoho.workerly.kiosk.utils.Utils.alwaysSharedPreference
import com.zoho.workerly.kiosk.utils.Utils.closeAnyDialogs
import com.zoho.workerly.kiosk.utils.Utils.closeProgressDialog
import com.zoho.workerly.kiosk.utils.Utils.dateTimeOnPause
import com.zoho.workerly.kiosk.utils.Utils.dateTimeOnResume
import com.zoho.workerly.kiosk.utils.Utils.dialogDisplayWithOneButton
import com.zoho.workerly.kiosk.utils.Utils.getHeaderUserAgent
import com.zoho.workerly.kiosk.utils.Utils.hideKeyboard
import com.zoho.workerly.kiosk.utils.Utils.isConnectedOrConnecting
import com.zoho.workerly.kiosk.utils.Utils.openProgressDialog
import com.zoho.workerly.kiosk.utils.Utils.saveKioskData
import com.zoho.workerly.kiosk.utils.Utils.saveKioskSetting
import java.text.SimpleDateFormat
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zoho.workerly.kiosk.utils.Utils.dateTime
import com.zoho.workerly.kiosk.utils.Utils.keyDigitCount
import com.zoho.workerly.kiosk.utils.Utils.whatIsTheDifference
import com.zoho.workerly.kiosk.utils.Utils.zgid

/**
 * The host must be a Temp0Activity, because sign-out, consent and permission checks all cast
 * activity to it and would throw a ClassCastException under any other activity.
 */
class Temp2PinFragment : Fragment() {
    /**
     * Assigned in initViews from onCreateView; any use before that, or from a callback arriving
     * before the view exists, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentTempPinBinding
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance and its LiveData outlive a recreated view.
     */
    internal val viewModel: Temp2PinViewModel by lazy {
        ViewModelProvider(this)[Temp2PinViewModel::class.java]
    }
    /**
     * Turns true only at the end of a usable 200 contact-info reply and false on 204, error and
     * exception replies; getTempDetailsForKiosk refuses to run while it is false, and
     * onTextChanged requests contact info again on every change until it is true.
     */
    var isReadyAfterContactInfo: Boolean = false
    var isConsentAsked: Boolean = false
    /**
     * Set in initViews before getContactInfo runs, since the token callback reads zgid from it;
     * onResume, dateTimeRun and the length filter also read and write through it.
     */
    lateinit var alwaysPreference: SharedPreferences
    /**
     * Once true, no further sign-out is started from this fragment instance; nothing in this class
     * sets it back to false.
     */
    var isNavigated = false

    /**
     * Set by the first getPermission call. After that, further 200 contact-info replies only close
     * the progress dialog and do not ask for consent or permission again.
     */
    private var isGetPermissionAlreadyCalled = false
    /**
     * Created by startClock; onPause and the contact-info handler test isInitialized before using
     * it, because a first entry can reach them before any clock has started.
     */
    private lateinit var timer: Timer


    /**
     * The system keyboard is hidden because keys come from the keyboard view inside the layout,
     * which writes into circleField through an InputConnection set up in initViews.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Utils.hideKeyboard(requireContext())
        return initViews(inflater, container)
    }


    /**
     * The view check guards against requireView throwing when the settings dialog's callback fires
     * after this screen's view has been destroyed.
     */
    fun navigateToSettings() {
        if (view != null) {
            findNavController(requireView())
                .navigate(R.id.action_tempPinFragment_to_settingsFragment, null, null, null)
        }
    }

    private fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated with attachToRoot false; the root is handed back to onCreateView, and the
        // fragment manager attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_temp_pin,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        alwaysPreference = alwaysSharedPreference()

        // The manual sign-out passes false as the last argument, while the forced sign-outs in the
        // reply handlers pass true.
        binding.signOutImageButton.setOnClickListener {
            ZAEvents.Actions.signOutButtonClick.addEvent()
            (activity as Temp0Activity).mainSignOut(
                requireView(),
                R.id.action_tempPinFragment_to_portalFragment,
                false
            )
        }

        binding.settingsImageButton.setOnClickListener {
            // Settings are reached only through this dialog's callback, not directly from the
            // button.
            Utils.dialogWithEditText(
                requireActivity(),
                R.drawable.ic_settings_dialog,
                R.string.settingsDialogTitle,
                R.string.settingsDialogMessage,
                R.string.proceed,
                R.string.cancelText,
                true,
                { navigateToSettings() }
                )
        }
        justChecking("nishh :: 1")
        // The progress dialog opened here is closed by the branch of the contact-info observer
        // that handles the reply, or by errorDisplay when the token fetch fails.
        openProgressDialog(requireContext())
        // Started before pinViews attaches the text watcher; the watcher can call getContactInfo
        // again for every change until a usable reply arrives.
        getContactInfo()
        justChecking("UserConsent CALL :: 1")
        flowTracker("1")
        pinViews()

        flowTracker("4")

        binding.circleField.setRawInputType(InputType.TYPE_CLASS_TEXT)//Normal input type
        flowTracker("5")
        // Keeps the field selectable, so it can hold focus and show a cursor while the system
        // keyboard stays hidden.
        binding.circleField.setTextIsSelectable(true)
        flowTracker("6")
        // A connection created from the field is handed to the in-screen keyboard, so its key
        // presses edit circleField's text and trigger the text watcher like typed input.
        val ic: InputConnection = binding.circleField.onCreateInputConnection(EditorInfo())
        binding.keyboard.setInputConnection(ic)
        flowTracker("7")
        // Installed once per view; the callback is tied to viewLifecycleOwner, so it is dropped
        // when this view is destroyed.
        handlingBackButton()
        binding.circleField.setOnClickListener {
            justChecking("clicked, ME")
        }
        flowTracker("8")
        binding.textView.isSelected=true // Set focused to enabling the marquee()
        return binding.root
    }

    /**
     * Requests contact info in two stages: an IAM token fetch, then a view model call with that
     * token and the stored zgid. The reply does not return here; it arrives through
     * contactInfoResponse, observed at the end of this method.
     */
    private fun getContactInfo() {
        justChecking("nishh :: 2")
        justChecking("#checks :: 6")
        // When offline no request is made, but the observer below is still attached.
        if (isConnectedOrConnecting(requireActivity().applicationContext)) {
            justChecking("#checks :: activity :: inside apicall")
            try {
                IAMClientSDK.getInstance(requireActivity())
                    .getToken(object : IAMTokenCallback {
                        override fun onTokenFetchInitiated() {
                            ZAEvents.PinScreenInitiations.contactInfoAPI_IAMTokenFetchInitiated.addEvent()
                            justChecking("activity :: initiated")
                        }

                        override fun onTokenFetchComplete(iamToken: IAMToken?) {
                            ZAEvents.PinScreenInitiations.contactInfoAPI_IAMTokenFetchComplete.addEvent()
                            justChecking("activity :: completed")
                            // No request is made without a stored zgid, so no reply reaches the
                            // observer in that case.
                            if (alwaysPreference.zgid != null) {
                                justChecking("activity :: making api call")
                                justChecking("nishh :: 3")
                                // The Authorization header value is AUTHORIZATION_PREFIX followed
                                // directly by the token text.
                                viewModel.getContactInfo(
                                    getHeaderUserAgent(activity!!),
                                    AUTHORIZATION_PREFIX + iamToken?.token,
                                    alwaysPreference.zgid!!
                                )
                            }
                        }

                        override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                            ZAEvents.PinScreenInitiations.contactInfoAPI_IAMTokenFetchFailed.addEvent()
                            justChecking("activity :: failed" + errorCodes?.name + " :: " + errorCodes?.description)
                            // Closes the progress dialog opened for this request; a key typed
                            // later tries again. A signed-out start has left this screen by then.
                            if (view != null) errorDisplay(resources.getString(R.string.contactInfoTechnicalIssues))
                        }
                    })
            } catch (e: Exception) {


            }
        } else {
            justChecking("#checks :: 77")
        }
        // Registered on every call of getContactInfo, including the retries from onTextChanged; the
        // observer of the call before is removed, so one response is handled once.
        viewModel.contactInfoResponse.removeObservers(viewLifecycleOwner)
        viewModel.contactInfoResponse.observe(viewLifecycleOwner) {
            justChecking("nishh :: observing")
            ZAEvents.PinScreenInitiations.contactInfoAPIDataObserved.addEvent()
            // Only non-null replies are handled. The value is matched on its status code, and the
            // constants RESPONSE_EXCEPTIONED and TIMEOUT_EXCEPTIONED share the same when with the
            // HTTP codes.
            if (it != null) {
                when (it.code()) {
                    200 -> {
                        ZAEvents.PinScreenInitiations.contactInfoAPISuccess.addEvent()
                        if (it.body() != null) {
                            // Only the first kiosk entry is used. A null or empty list or a blank
                            // kioskId is treated as an inactive kiosk and forces sign-out.
                            if (it.body()?.kiosk != null && it.body()!!.kiosk.isNotEmpty() && it.body()!!.kiosk[0].kioskId.isNotEmpty()) {
                                // The stored values are read back elsewhere through
                                // alwaysPreference, such as keyDigitCount for the length filter
                                // below and dateTime for dateTimeRun.
                                saveKioskData(
                                    requireContext(),
                                    it.body()!!.kiosk[0].emailId,
                                    it.body()!!.kiosk[0].kioskName,
                                    it.body()!!.kiosk[0].contactId,
                                    it.body()!!.kiosk[0].clientLogo,
                                    it.body()!!.kiosk[0].kioskId,
                                    it.body()!!.kiosk[0].contactName
                                )
                                ZAEvents.PinScreenInitiations.savedKioskData.addEvent()
                                // The date and the time are joined with one space; dateTimeRun
                                // later parses alwaysPreference.dateTime with the pattern
                                // yyyy-MM-dd HH:mm:ss.
                                saveKioskSetting(
                                    requireContext(),
                                    it.body()!!.kiosk[0].isShiftRemarksEnabled,
                                    it.body()!!.kiosk[0].isCameraEnabled,
                                    it.body()!!.kiosk[0].mandatePhoto,
                                    it.body()!!.kiosk[0].keyDigitCount,
                                    it.body()!!.kiosk[0].currentDate + " " + it.body()!!.kiosk[0].currentTime
                                    )
                                justChecking("checkPerm :: ${it.body()?.kiosk?.get(0)?.mandatePhoto}")
                                // The branches run in this order. If permission was already asked,
                                // only the dialog closes. Otherwise a mandatePhoto of TRUE goes to
                                // getPermission, which closes the dialog itself. Any other value,
                                // null included, since equals on a null String? returns false,
                                // asks the activity for consent. For example, a second 200 reply
                                // after getPermission ran takes the first branch, so neither
                                // dialog is shown again.
                                if(isGetPermissionAlreadyCalled){
                                    closeProgressDialog()
                                } else if (it.body()?.kiosk?.get(0)?.mandatePhoto.equals(TRUE)) {
                                    justChecking("checkPerm :: inside")
                                    getPermission()
                                }else{
                                    (activity as Temp0Activity).userConsent()
                                    closeProgressDialog()
                                }
                                ZAEvents.PinScreenInitiations.savedKioskSettingsData.addEvent()
                            } else {
                                ZAEvents.PinScreenInitiations.kioskInActive.addEvent()
                                justChecking("#forcedSignoutChecks :: inside isForced #0000")
                                // The screen asks for contact info twice as it opens; isNavigated
                                // signs out once for both replies.
                                if (!isNavigated) {
                                    isNavigated = true
                                    (activity as Temp0Activity).mainSignOut(
                                        requireView(),
                                        R.id.action_tempPinFragment_to_portalFragment,
                                        true
                                    )
                                }
                                // No kiosk date and time came with this reply to start the clock.
                                viewModel.clearContactInfoLiveData()
                                // Leaving here skips the clock and the length filter for this
                                // reply; the LiveData was already cleared on the line above.
                                return@observe
                            }
                            justChecking("##time555 :: BEING CALLEDDDDDDDDDDDDDDDDD")
                            justChecking("##dateTime121212"+ alwaysPreference.dateTime!!)
                            // The offset is stored before startClock below, so a clock started
                            // here already has it. dateTime must be stored by then, or the !!
                            // throws.
                            dateTimeRun(alwaysPreference.dateTime!!)
                            // onResume found no stored difference on the first entry, so the clock
                            // starts here.
                            if (!::timer.isInitialized) startClock()
                            // Set last, after kiosk data, settings and the clock offset are
                            // stored, so a Continue press cannot look up a key before they exist.
                            isReadyAfterContactInfo = true
                        }
                        // The field's maximum length follows the stored key digit count, so a
                        // count of 6 allows at most 6 characters. Without a stored count (still
                        // empty) the limit is 4.
                        if (alwaysPreference.keyDigitCount?.toIntOrNull() != null) {
                            val digitCount = alwaysPreference.keyDigitCount!!.toInt()
                            binding.circleField.filters = arrayOf(InputFilter.LengthFilter(digitCount))
                        } else {
                            binding.circleField.filters = arrayOf(InputFilter.LengthFilter(4))
                        }
                        justChecking("UserConsent CALL :: 2")
                    }

                    // An empty reply means no kiosk for this account, so the screen forces
                    // sign-out, once only, guarded by isNavigated.
                    204 -> {
                        ZAEvents.PinScreenInitiations.contactInfoAPIEmpty.addEvent()
                        justChecking("activity :: 1")
                        isReadyAfterContactInfo = false
                        justChecking("#forcedSignoutChecks :: inside isForced #2222")
                        if (!isNavigated) {
                            isNavigated = true
                            (activity as Temp0Activity).mainSignOut(
                                requireView(),
                                R.id.action_tempPinFragment_to_portalFragment,
                                true
                            )
                        }
                        closeProgressDialog()
                    }

                    // Client errors read the error body as JSON through Moshi into ErrorResponse.
                    // A missing body, unparseable JSON or a null result ends in the catch block
                    // and the technical-issue dialog; only an inactive account or disabled kiosk
                    // code forces sign-out.
                    400, 403, 404, 405, 406, 412, 415 -> {
                        ZAEvents.PinScreenInitiations.contactInfoAPIClientErrors.addEvent()
                        justChecking("forcedSignoutChecks :: 1")
                        isReadyAfterContactInfo = false
                        try {
                            val contactInfoPostErrorResponse = Network.moshi.adapter(
                                ErrorResponse::class.java
                            )
                                .fromJson(it.errorBody()!!.string())!!
                            if (contactInfoPostErrorResponse.code == ACCOUNT_NOT_ACTIVE
                                || contactInfoPostErrorResponse.code == ACCOUNT_NOT_ACTIVE
                                || contactInfoPostErrorResponse.code == KIOSK_DISABLED
                            ) {
                                if(!isNavigated){
                                    isNavigated = true
                                    justChecking("SIGNOUTCASE :: 1")
                                    (activity as Temp0Activity).mainSignOut(
                                        requireView(),
                                        R.id.action_tempPinFragment_to_portalFragment,
                                        true
                                    )
                                }
                            } else {
                                dialogDisplayWithOneButton(
                                    requireActivity(),
                                    R.drawable.ic_technical_issues_dialog,
                                    R.string.technicalIssue,
                                    R.string.technicalIssues
                                )
                            }
                        } catch (e: Exception) {
                            dialogDisplayWithOneButton(
                                requireActivity(),
                                R.drawable.ic_technical_issues_dialog,
                                R.string.technicalIssue,
                                R.string.technicalIssues
                            )
                        }
                        // Closed after both the sign-out and the dialog paths, as well as the
                        // catch.
                        closeProgressDialog()
                    }

                    301, 302, 303, 304, 307 -> {
                        ZAEvents.PinScreenInitiations.contactInfoAPIRedirectionErrors.addEvent()
                        justChecking("activity :: 1")
                        isReadyAfterContactInfo = false
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                        closeProgressDialog()
                    }

                    500, 501 -> {
                        ZAEvents.PinScreenInitiations.contactInfoAPIServerErrors.addEvent()
                        justChecking("activity :: 1")
                        isReadyAfterContactInfo = false
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                        closeProgressDialog()
                    }

                    // Unlike the other error branches, 502 leaves isReadyAfterContactInfo as it
                    // was and shows the server-down texts instead.
                    502 -> {
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.serverDown,
                            R.string.serverIssues
                        )
                        closeProgressDialog()
                    }

                    RESPONSE_EXCEPTIONED -> {
                        justChecking("activity :: 1")
                        isReadyAfterContactInfo = false
                        // errorDisplay closes the progress dialog and clears the key field; with
                        // isReadyAfterContactInfo false, clearing a field that held text fires
                        // onTextChanged, which asks for contact info again.
                        errorDisplay(resources.getString(R.string.contactInfoTechnicalIssues))
                    }

                    // Any other code, such as 401 or 503, gets the technical-issue dialog too.
                    else -> {
                        isReadyAfterContactInfo = false
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                        closeProgressDialog()
                    }
                }

                // Cleared after every handled reply. LiveData hands its current value to a newly
                // attached observer, and getContactInfo attaches a new one on each call, so a
                // reply left in place could be handled again.
                viewModel.clearContactInfoLiveData()
            }
        }
    }

    /**
     * Focuses the key field, hides the system keyboard and the camera preview, then wires the text
     * watcher and the Continue button.
     */
    private fun pinViews() {
        binding.circleField.requestFocus()
        hideKeyboard(requireContext())
        flowTracker("2")
        binding.cameraView.visibility = View.GONE
        flowTracker("3")

        binding.circleField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Each change while not ready starts a new token fetch and contact-info request.
                // For example, typing two digits before the first reply arrives sends two more
                // requests, each re-registering the observer.
                if (!isReadyAfterContactInfo) {
                    justChecking("nishh :: 111")
                    getContactInfo()
                }
                if (text != null) {
                    val button: Button = binding.continueButton
                    v(this@Temp2PinFragment, "text=" + text + ", start=" + start + ", count=" +
                            count + ", after=" + after)


                    // The threshold is a fixed 4 characters, independent of the stored key digit
                    // count. With a count of 6, the button appears after the fourth character
                    // while the field still accepts two more.
                    if (text.length >= 4) {
                        // Checking visibility first keeps the fade-in from restarting on each
                        // extra character; a fifth character leaves the shown button as it is.
                        if (button.visibility != View.VISIBLE) {
                            button.visibility = View.VISIBLE
                            button.alpha = 0.0f // Set initial alpha to 0
                            animateContinueButton(button, false) // Animate visibility and alpha
                        }
                    } else {


                        // When the text drops below 4 characters, the button fades out and becomes
                        // GONE when the animation ends.
                        if (button.visibility == View.VISIBLE) {
                            button.alpha = 1f
                            animateContinueButton(button, true) // Animate visibility
                        }
                    }
                }
            }
        })

        // The key is read when the button is pressed. The temp-details LiveData is cleared before
        // the request, so the new observer is not handed a reply left from an earlier key.
        binding.continueButton.setOnClickListener {
            val enteredKey = binding.circleField.text.toString()
            openProgressDialog(requireContext())
            ZAEvents.TempEntering.keyEntered.addEvent()
            viewModel.clearTempDetailsResponseLiveData()
            justChecking("#Connection" + isReadyAfterContactInfo + " :: " + isConnectedOrConnecting(
                requireActivity()
            ))
            getTempDetailsForKiosk(enteredKey)
        }
        flowTracker("3.1")
    }

    /**
     * Fades the button over 400 ms. With fourBelow true it goes to alpha 0 and is set GONE when
     * the animation ends; with false it goes to alpha 1 and stays VISIBLE. The listener is set on
     * every call, replacing the one from the call before.
     */
    private fun animateContinueButton(button: Button, fourBelow: Boolean) {
        button.animate()
            .alpha(if (fourBelow) 0.0f else 1.0f) // Animate alpha
            .setDuration(400)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (fourBelow) {
                        button.visibility = View.GONE // Set visibility
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }


    /**
     * Looks up a key only when an activity is attached, the device is online and contact info has
     * been handled. Otherwise it shows the try-again message, which closes the progress dialog and
     * clears the field.
     */
    private fun getTempDetailsForKiosk(enteredText: String) {
        justChecking("activity :: " + isReadyAfterContactInfo + " :: " + isConnectedOrConnecting(requireActivity().applicationContext) + " :: " + activity)
        if (activity != null && isConnectedOrConnecting(requireActivity().applicationContext) && isReadyAfterContactInfo) {
            IAMClientSDK.getInstance(activity?.applicationContext)
                .getToken(object : IAMTokenCallback {
                    override fun onTokenFetchInitiated() {
                        ZAEvents.TempEntering.tempDetails_IAM_TokenInitiated.addEvent()
                    }

                    override fun onTokenFetchComplete(iamToken: IAMToken?) {
                        ZAEvents.TempEntering.tempDetails_IAM_TokenFetchComplete.addEvent()
                        // The request runs on IO, while the observer is attached on Main because
                        // LiveData.observe must be called on the main thread. This key's
                        // observer is attached before the request goes out, so an earlier key's
                        // observer cannot take its response.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                // Waits for the observer to be attached on Main before the request
                                // starts on IO.
                                observeTempDetailsResponse(enteredText)
                            }
                            viewModel.getTempDetailsForKioskModel(
                                getHeaderUserAgent(activity!!),
                                AUTHORIZATION_PREFIX + iamToken?.token,
                                alwaysPreference.zgid!!,
                                enteredText
                            )
                        }

                    }

                    override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                        ZAEvents.TempEntering.tempDetails_IAM_TokenFetchFailed.addEvent()
                        // Closes the progress dialog opened by Continue and clears the key, while
                        // this screen is still shown.
                        if (view != null) errorDisplay(resources.getString(R.string.contactInfoTechnicalIssuesTryAgain))
                    }
                })
        } else {
            // The message closes the progress dialog that Continue opened and clears the key;
            // clearing the text also fades the button out through the watcher.
            errorDisplay(resources.getString(R.string.contactInfoTechnicalIssuesTryAgain))
            justChecking("activity is null pa...")
        }
    }

    /**
     * Attaches the temp-details observer for one entered key and handles its reply by status code.
     * Every branch except 200 and 204 clears the key field; 200 moves to the details screen with
     * the body and the key.
     */
    internal fun observeTempDetailsResponse(enteredText: String) {
        // Only the observer of the latest key stays, so a response goes out with its own key.
        viewModel.tempDetailsResponse.removeObservers(viewLifecycleOwner)
        viewModel.tempDetailsResponse.observe(viewLifecycleOwner) {
            ZAEvents.TempEntering.tempDetailsAPIObserved.addEvent()
            if (it != null) {
                v("Temp2PinFragment", "Code for the response ${it.body()}")
                when (it.code()) {
                    200 -> {
                        ZAEvents.TempEntering.tempDetailsAPISuccess.addEvent()
                        // The progress dialog is not closed on this path; onPause closes it when
                        // navigation takes this screen off the foreground.
                        navigateToNextScreen(it.body() as TempDetailsForKioskModel, enteredText)

                    }

                    204 -> {
                        // An unknown key shakes the field with move_left_right, then errorDisplay
                        // shows the invalid-key text and clears the field.
                        val animation: Animation = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.move_left_right
                        )
                        binding.circleField.startAnimation(animation)
                        closeProgressDialog()
                        ZAEvents.TempEntering.tempDetailsAPIEmpty.addEvent()
                        errorDisplay(resources.getString(R.string.invalidKey))

                    }

                    // A client error on a key lookup clears the key, closes the progress dialog
                    // and forces sign-out once through isNavigated, before its error body is read.
                    400, 403, 404, 405, 406, 412, 415 -> {
                        binding.circleField.text.clear()
                        ZAEvents.TempEntering.tempDetailsAPIClientErrors.addEvent()
                        closeProgressDialog()
                        if(!isNavigated){
                            isNavigated = true
                            justChecking("SIGNOUTCASE :: 1.1")
                            (activity as Temp0Activity).mainSignOut(
                                requireView(),
                                R.id.action_tempPinFragment_to_portalFragment,
                                true
                            )
                        }
                        try {
                            val errorResponse = Network.moshi.adapter(
                                ErrorResponse::class.java
                            )
                                .fromJson(it.errorBody()!!.string())!!
                            if (errorResponse.code == ACCOUNT_NOT_ACTIVE
                                || errorResponse.code == ACCOUNT_NOT_ACTIVE
                                || errorResponse.code == KIOSK_DISABLED
                            ) {
                                if(!isNavigated){
                                    isNavigated = true
                                    justChecking("SIGNOUTCASE :: 1")
                                    (activity as Temp0Activity).mainSignOut(
                                        requireView(),
                                        R.id.action_tempPinFragment_to_portalFragment,
                                        true
                                    )
                                }
                            } else {
                                dialogDisplayWithOneButton(
                                    requireActivity(),
                                    R.drawable.ic_technical_issues_dialog,
                                    R.string.technicalIssue,
                                    R.string.technicalIssues
                                )
                            }
                        } catch (e: Exception) {
                            dialogDisplayWithOneButton(
                                requireActivity(),
                                R.drawable.ic_technical_issues_dialog,
                                R.string.technicalIssue,
                                R.string.technicalIssues
                            )
                        }
                    }

                    // Redirects, server errors and 502 each clear the key, close the progress
                    // dialog and show a one-button dialog; only 502 uses the server-down texts.
                    301, 302, 303, 304, 307 -> {
                        binding.circleField.text.clear()
                        closeProgressDialog()
                        ZAEvents.TempEntering.tempDetailsAPIRedirectionErrors.addEvent()
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                    500, 501 -> {
                        binding.circleField.text.clear()
                        closeProgressDialog()
                        ZAEvents.TempEntering.tempDetailsAPIServerErrors.addEvent()
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                    502 -> {
                        binding.circleField.text.clear()
                        closeProgressDialog()
                        dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.serverDown,
                            R.string.serverIssues
                        )
                    }
                    // errorDisplay closes the progress dialog itself and clears the field a second
                    // time.
                    RESPONSE_EXCEPTIONED -> {
                        binding.circleField.text.clear()
                        errorDisplay(resources.getString(R.string.contactInfoTechnicalIssues))
                    }

                    // A timeout starts another lookup for the same key straight away, with no new
                    // progress dialog and no count of attempts kept.
                    TIMEOUT_EXCEPTIONED -> {
                        binding.circleField.text.clear()
                        closeProgressDialog()
                        getTempDetailsForKiosk(
                            enteredText
                        )
                    }
                }

                // Cleared after each reply so a later observer is not handed it again. A code that
                // matches no branch, such as 401, reaches only this line.
                viewModel.clearTempDetailsResponseLiveData()
            }
        }


    }

    /**
     * Shows an error line for about two seconds. It closes the progress dialog, sets the text,
     * fades it in and clears the key, then waits 2000 ms off the main thread and fades it out on
     * Main.
     */
    private fun errorDisplay(errorString: String) {
        closeProgressDialog()
        binding.errorTextView.text = errorString
        // View.animate returns the same animator each time, so the 250 ms duration set here also
        // governs the fade-in on the next line and the later fade-out.
        binding.errorTextView.animate().setDuration(250)
        binding.errorTextView.animate().alpha(1f)
        binding.circleField.text.clear()
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            withContext(Dispatchers.Main) {
                binding.errorTextView.animate().alpha(0f)
            }
        }
    }

    /**
     * Stores the server time minus the device time in milliseconds. The text is parsed in the
     * device's default time zone. For example, if the server sends a time that is 90 seconds ahead
     * of the device clock, the stored difference is 90000; a device clock ahead of the server
     * gives a negative value.
     */
    private fun dateTimeRun(dateTime: String) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(dateTime)
        val serverEpochTime: Long = date.getTime()

        val dayTime = System.currentTimeMillis()
        alwaysPreference.whatIsTheDifference = (serverEpochTime - dayTime)
        justChecking("Difference - ${alwaysPreference.whatIsTheDifference}")
        ZAEvents.PinScreenInitiations.dateTimeSet.addEvent()
    }

    /**
     * Moves to the details screen, passing the reply and the entered key in the bundle. popUpTo
     * with inclusive false clears entries above this screen but keeps it on the back stack under
     * the details screen.
     */
    fun navigateToNextScreen(data: TempDetailsForKioskModel, enteredText: String) {
        ZAEvents.TempEntering.navigatingToDetailsScreen.addEvent()
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.tempPinFragment, false).build()

        // Set bundle data to pass between destinations
        justChecking("tempKey3 :: $enteredText")
        val bundle = bundleOf(
            Constants.TEMP_DETAILS_RESPONSE to data,
            Constants.TEMP_KEY to enteredText
        )

        justChecking("earlierToday :: $data")


        // The date and time views are shared elements; their transition names come from string
        // resources, so the details screen must use the same names for the transition to match.
        val extras = FragmentNavigatorExtras(
            binding.dateTextView to resources.getString(R.string.dateTextViewTransition),
            binding.timeTextView to resources.getString(R.string.timeTextViewTransition)
        )

        findNavController(
            requireView()
        )
            .navigate(
                R.id.action_tempPinFragment_to_tempDetailsFragment,
                bundle,
                navOptions,
                extras
            )

        justChecking("liveData :: #5")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        v("pnahl", "onDetach")
        super.onDetach()
    }

    /**
     * A stored difference of -1L is read as no offset yet, so on a first entry the clock waits for
     * the contact-info reply. Otherwise a new clock starts on every resume, and onPause stops it
     * through dateTimeOnPause.
     */
    override fun onResume() {
        v("pnahl", "onRes")
        super.onResume()
        justChecking("##time333 :: BEING CALLEDDDDDDDDDDDDDDDDD")
        if (alwaysPreference.whatIsTheDifference != -1L) {
            startClock()
        }

    }

    /**
     * Replaces the timer field with a new Timer each call and hands it, with the time and date
     * views, to dateTimeOnResume; the previous timer is the one onPause passed to dateTimeOnPause.
     */
    private fun startClock() {
        timer = Timer()

        dateTimeOnResume(
            timer,
            arrayOf(binding.timeTextView, binding.dateTextView),
            requireActivity()
        )
    }

    /**
     * Leaving the screen closes the progress dialog, clears the typed key and clears the
     * temp-details LiveData, so returning shows an empty field and no stale reply is handled.
     */
    override fun onPause() {
        super.onPause()
        v("pnahl", "onPause")
        closeProgressDialog()
        binding.circleField.text.clear()
        viewModel.clearTempDetailsResponseLiveData()
        if (::timer.isInitialized) {
            dateTimeOnPause(timer)
        }
    }

    override fun onStop() {
        v("pnahl", "onStop")
        super.onStop()
        // Any dialog still open from this screen is closed once it is no longer visible.
        closeAnyDialogs()
    }


    /**
     * Back finishes the whole activity instead of returning to an earlier screen.
     */
    private fun handlingBackButton() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity!!.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


    private fun rerouting(binding: FragmentTempPinBinding) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.circleField.text.clear()
            }
        }
    }

    companion object {
        /**
         * The camera is the only permission requested; request code 10 is passed with it to
         * requestPermissions.
         */
        private val REQUIRED_PERMISSIONS =
            arrayOf(Manifest.permission.CAMERA)
        private const val REQUEST_CODE_PERMISSIONS = 10
    }

    /**
     * The request goes through the host activity, so the result is delivered to Temp0Activity
     * rather than to this fragment.
     */
    private fun getPermissionOnOkay(fragment: Temp2PinFragment) {
        ActivityCompat.requestPermissions(
            fragment.activity as Temp0Activity,
            REQUIRED_PERMISSIONS,
            REQUEST_CODE_PERMISSIONS
        )

    }

    /**
     * Runs its check at most once per fragment instance. If any permission is missing, a dialog
     * explains the photo requirement and its OK button requests the camera permission; if all are
     * granted, the activity is asked for consent directly. The progress dialog is closed on every
     * call, including repeat calls that do nothing else.
     */
    fun getPermission() {
        if(!isGetPermissionAlreadyCalled){
            isGetPermissionAlreadyCalled = true
            if (!(activity as Temp0Activity).allPermissionsGranted()) {
                justChecking("userConsentPermission :: 1")
                dialogDisplayWithOneButton(
                    requireActivity(),
                    R.drawable.ic_settings_dialog,
                    R.string.photoMandateTitle,
                    R.string.photoMandateInfo,
                    false,
                    R.string.okText,
                    { getPermissionOnOkay(this) }
                )
            }else{
                // Call userConsent function if all permissions are already granted
                justChecking("userConsentPermission :: 2")
                (activity as Temp0Activity).userConsent()
            }

        }

        closeProgressDialog()
    }

}
