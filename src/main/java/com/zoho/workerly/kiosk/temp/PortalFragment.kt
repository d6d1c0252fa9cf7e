/*
 * Lets a user enter a portal name and pick a data-centre region, checks that portal with the
 * server, and then signs the user in before opening the PIN screen. onCreateView wires the views,
 * registers the portalData observer and restores the last saved name and region from the shared
 * preferences. Tapping continue runs proceed, which validates the input, saves the name and
 * region, rebuilds the endpoints for that region and asks the view model for portal data. The
 * observer then branches on the HTTP status. On 200 with an enabled portal it stores the client
 * credentials, initialises the IAM client SDK through the activity, and either presents the login
 * screen or navigates on. The 204, redirect, client-error and 500/501 branches clear the saved
 * name and region and show an error.
 */
package com.zoho.workerly.kiosk.temp

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.PortalFragmentDuplicateBinding
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.model.PortalExistModel
import com.zoho.workerly.kiosk.network.Api
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants.ACCOUNT_NOT_ACTIVE
import com.zoho.workerly.kiosk.utils.Constants.EMPTY
import com.zoho.workerly.kiosk.utils.Constants.FALSE
import com.zoho.workerly.kiosk.utils.Constants.IS_FORCED
import com.zoho.workerly.kiosk.utils.Constants.KIOSK_DISABLED
import com.zoho.workerly.kiosk.utils.Constants.TRUE
import com.zoho.workerly.kiosk.utils.EndPoints
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import com.zoho.workerly.kiosk.utils.Utils.clientId
import com.zoho.workerly.kiosk.utils.Utils.clientSecret
import com.zoho.workerly.kiosk.utils.Utils.dcRegion
import com.zoho.workerly.kiosk.utils.Utils.portalId
import com.zoho.workerly.kiosk.utils.Utils.portalName
import com.zoho.workerly.kiosk.utils.Utils.zgid

/**
 * Must be hosted by Temp0Activity, because onCreateView and the 200 branch cast activity to it and
 * would throw ClassCastException under any other host.
 */
class PortalFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PortalFragmentDuplicateBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so portalData and isKnownHost
     * outlive a view rebuild while the fragment lives.
     */
    private val viewModel: PortalViewModel by lazy {
        ViewModelProvider(this).get(PortalViewModel::class.java)
    }
    /**
     * Set only when proceed finds the checked button. It is not cleared when a later tap finds
     * none, so the button from an earlier tap stays in place.
     */
    private var radioButton: RadioButton? = null
    private var isForced = false
    /**
     * Backing store for the portalName, dcRegion, clientId, clientSecret, portalId and zgid
     * extension properties imported from Utils.
     */
    lateinit var alwaysPreference: SharedPreferences
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.portal_fragment_duplicate, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        alwaysPreference = Utils.alwaysSharedPreference()
        val args = arguments
        // The argument is read through Bundle.get, so a non-Boolean value under IS_FORCED makes
        // the cast below throw.
        if (args != null && args[IS_FORCED] != null) {
            isForced = args[IS_FORCED] as Boolean
            // A forced sign-out shows its dialog instead of focusing the name field.
            if (isForced) Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.signOut, R.string.forcedSignout, false)
        }
        else {
            // Posting defers the focus request until the field is attached and laid out.
            binding.portalNameEditText.post {
                binding.portalNameEditText.requestFocus()
            }
        }
        // The response data is cleared before proceed so that a new request starts from an empty
        // state.
        binding.continueButton.setOnClickWithThrottle {
            Utils.addEvent(ZAEvents.Actions.signOutButtonClick)
            viewModel.clearResponseLiveData()
            Utils.addEvent(ZAEvents.BeforeLogin.continueButtonClicked)
            proceed()
        }
        // Any region change removes the name error and turns the region heading back from red.
        binding.dcRadioGroup.setOnCheckedChangeListener { _, _ ->
            binding.textLayout.error = null
            binding.chooseYourRegionTextView.setTextColor(
                ResourcesCompat.getColor(resources, R.color.black55, null)
            )
        }
        // The observer is registered before setPreservedData, so restoring values cannot race a
        // response.
        observer()
        handlingBackButton()
        (activity as Temp0Activity).updateStatusBarColor(
            ResourcesCompat.getColor(resources, R.color.gradientEndColor, null))
        // Runs after the region listener is set, so checking a saved region fires that listener
        // once.
        setPreservedData()
        binding.knowMoreButton.setOnClickListener { showAlert() }
        binding.portalInfoButton.setOnClickListener { showPortalInfo() }
        secretDoor()
        return binding.root
    }
    // Six taps on the description open the hidden URL switch dialog
    private fun secretDoor() {
        // The counter lives in the listener's closure, so it persists across taps for as long as
        // this view exists.
        var numberOfClicks = 0
        binding.portalDescriptionTextView.setOnClickListener {
            numberOfClicks++
            if (numberOfClicks == 6) {
                // Resetting lets another six taps open the dialog again.
                numberOfClicks = 0
                Utils.dialogWithEditText(
                    requireActivity(),
                    R.drawable.ic_settings_dialog,
                    R.string.switchUrl,
                    R.string.switchPassPhrase,
                    R.string.okText,
                    R.string.resetText
                )
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Closes any progress dialog still open, for example when returning from the login screen.
        Utils.closeProgressDialog()
    }
    private fun showPortalInfo() {
        Utils.infoDialogWithTwoButtons(
            requireActivity(),
            R.string.aboutPortalNameTitle,
            R.string.portalInfoMessage,
            {

            },
            {

            },
            true,
            R.string.okText,
            R.string.cancelText
        )
    }
    private fun showAlert() {
        Utils.infoDialogWithTwoButtons(
            requireActivity(),
            R.string.gettingStartedTitle,
            R.string.gettingStartedMessage,
            {
                // The first button opens mail and the second opens the site URL in custom tabs.
                Utils.openMail(requireActivity())
            },
            {
                val url = getString(R.string.workerlyUrl)
                Utils.openUrlInCustomTabs(url, requireActivity(), true)
            },
            false,
            R.string.mailUs,
            R.string.visitWebsite
        )
    }
    private fun proceed() {
        // checkedRadioButtonId is -1 when nothing is checked, and findViewById returns null for
        // that id.
        val id = binding.dcRadioGroup.checkedRadioButtonId
        // The lookup searches the whole activity, not just the radio group.
        if (requireActivity().findViewById<View>(id) != null) {
            radioButton = requireActivity().findViewById<View>(id) as RadioButton
        }
        else {
            binding.chooseYourRegionTextView.setTextColor(
                ResourcesCompat.getColor(resources, R.color.error_red, null)
            )
            Utils.addEvent(ZAEvents.BeforeLogin.DCNotSelected)
        }
        // Clears the name error on typing. A new watcher is added on every call to proceed.
        binding.portalNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                binding.textLayout.error = null
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        // The name is checked before the region. A name of only spaces passes this check but is
        // saved as an empty string after trim.
        if (binding.portalNameEditText.text == null || binding.portalNameEditText.text.toString().isEmpty())  {
            binding.textLayout.error = resources.getString(R.string.error_portal_name)
            Utils.addEvent(ZAEvents.BeforeLogin.noPortalName)
        }
        else if (radioButton == null || radioButton!!.text.isEmpty()) {
            binding.chooseYourRegionTextView.setTextColor(
                ResourcesCompat.getColor(resources, R.color.error_red, null)
            )
            Utils.addEvent(ZAEvents.BeforeLogin.DCNotSelected)
        }
        else {
            Utils.addEvent(ZAEvents.BeforeLogin.portalDCOK)
            alwaysPreference.portalName =
                binding.portalNameEditText.text.toString().trim()
            // The button label is compared with the localised strings and mapped to fixed English
            // names, which setPreservedData matches later. For example, the EU label gives
            // "Europe", which later checks euRadioButton. Any unmatched label gives "Other".
            alwaysPreference.dcRegion = when (radioButton!!.text.toString()) {
                getString(R.string.us) -> "United States"
                getString(R.string.eu) -> "Europe"
                getString(R.string.ind) -> "India"
                getString(R.string.chn) -> "China"
                getString(R.string.aus) -> "Australia"
                getString(R.string.jp) -> "Japan"
                getString(R.string.can) -> "Canada"
                getString(R.string.sau_arb) -> "Saudi Arabia"
                else -> "Other"
            }
            // When offline, no request is made and no progress dialog opens, but the isKnownHost
            // observer below is still registered.
            val isConnected = Utils.isConnectedOrConnecting(requireActivity().applicationContext)
            if (isConnected) {
                MLog.justChecking("#DCChange")
                // The region's endpoints are rebuilt before the IAM SDK is initialised and before
                // the request, so both use the region just saved.
                masterDcChanger()
                WorkerlyKioskDelegate.iamInitialize()
                Utils.openProgressDialog(requireContext())
                val headerUA = Utils.getHeaderUserAgent(requireActivity())
                // The result arrives through portalData and is handled in observer.
                viewModel.getPortalData(
                    headerUA,
                    binding.portalNameEditText.text.toString().trim(),
                )
            }
            // A false value shows a generic toast and closes the progress dialog opened above.
            // Each tap that reaches here replaces the observer of the tap before.
            viewModel.isKnownHost.removeObservers(viewLifecycleOwner)
            viewModel.isKnownHost.observe(viewLifecycleOwner) { b ->
                if (!b) {
                    Toast.makeText(requireContext(), getString(R.string.somethingWrong), Toast.LENGTH_SHORT).show()
                    Utils.closeProgressDialog()
                }
            }
        }
    }
    /**
     * Called from proceed after dcRegion has been saved. It runs EndPoints.construct first, then
     * Network.changeValues and Api.changeDC.
     */
    private fun masterDcChanger() {
        EndPoints.construct()
        Network.changeValues()
        Api.changeDC()
    }
    private fun setPreservedData() {
        MLog.justChecking("##ELSED" + alwaysPreference.portalName + "...")
        when {
            // A non-empty saved name means an earlier check got past validation. The failure
            // branches of observer reset it to EMPTY.
            alwaysPreference.portalName != EMPTY -> {
                // The field is cleared and the name appended so the cursor sits at the end.
                // setSelection then places it there explicitly.
                binding.portalNameEditText.text?.clear()
                binding.portalNameEditText.append(alwaysPreference.portalName)
                binding.portalNameEditText.setSelection(binding.portalNameEditText.length())
                // An unknown region string leaves the group as it is.
                when (alwaysPreference.dcRegion) {
                    "United States" -> binding.usRadioButton.isChecked = true
                    "Europe" -> binding.euRadioButton.isChecked = true
                    "India" -> binding.indiaRadioButton.isChecked = true
                    "China" -> binding.chinaRadioButton.isChecked = true
                    "Australia" -> binding.australiaRadioButton.isChecked = true
                    "Japan" -> binding.japanRadioButton.isChecked = true
                    "Canada" -> binding.canadaRadioButton.isChecked = true
                    "Saudi Arabia" -> binding.saudiRadioButton.isChecked = true
                    "Other" -> binding.otherRadioButton.isChecked = true
                }
                // A restored entry hides the keyboard. A fresh entry defaults to the US button and
                // shows the keyboard.
                Utils.hideKeyboard(requireActivity())
            }
            else -> {
                binding.usRadioButton.isChecked = true
                Utils.showKeyboard(requireActivity())
            }
        }
    }
    private fun observer() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.portalData.observe(viewLifecycleOwner) { response: Response<PortalExistModel>? ->
            Utils.addEvent(ZAEvents.BeforeLogin.portalDataObserved)
            // A null response is ignored. Status codes not listed below take no action here, so
            // the progress dialog is left for onResume or a later call to close.
            if (response != null) {
                when (response.code()) {
                    200 -> {
                        Utils.addEvent(ZAEvents.BeforeLogin.portalAPISuccess)
                        MLog.justChecking(
                            "#portalEnabled :: " +
                            response.body()!!.portal[0].portalEnabled
                        )
                        when {
                            // Compared case-insensitively with TRUE and FALSE. A value matching
                            // neither does nothing and leaves the progress dialog open.
                            response.body()?.portal?.get(0)?.portalEnabled.equals(TRUE, ignoreCase = true) -> {
                                MLog.flowTracker("inside observer TRUE")
                                // The credentials are saved before initIAMClientSDK, which reads
                                // them back through WorkerlyKioskDelegate.alwaysPreference and
                                // throws on null through !!.
                                alwaysPreference.clientId =
                                    response.body()!!.portal[0].clientId
                                alwaysPreference.clientSecret =
                                    response.body()!!.portal[0].clientSecret
                                alwaysPreference.portalId =
                                    response.body()!!.portal[0].portalId
                                alwaysPreference.zgid = response.body()!!.portal[0].zgid

                                MLog.justChecking("iam :: Client ID :: " + response.body()!!.portal[0].clientId)
                                MLog.justChecking("iam :: Portal ID :: " + response.body()!!.portal[0].portalId)
                                MLog.justChecking("iam :: ZGID :: " + response.body()!!.portal[0].zgid)

                                (activity as Temp0Activity).initIAMClientSDK(requireActivity().applicationContext,
                                    WorkerlyKioskDelegate.alwaysPreference.clientId!!,
                                    WorkerlyKioskDelegate.alwaysPreference.clientSecret!!,
                                    WorkerlyKioskDelegate.alwaysPreference.portalId!!)
                                MLog.justChecking("iam coming here again")
                                // A user who is already signed in skips the login screen and goes
                                // straight to the PIN screen.
                                if (!IAMClientSDK.getInstance(requireActivity().applicationContext).isUserSignedIn) {
                                    MLog.justChecking("iam before iamPresentLoginScreen()")
                                    iamPresentLoginScreen()
                                } else {
                                    navigateToNextScreen()
                                }

                            }
                            response.body()?.portal?.get(0)?.portalEnabled.equals(FALSE, ignoreCase = true) -> {
                                MLog.flowTracker("inside observer FALSE")
                                // A disabled portal is reported inline on the name field, and the
                                // saved name and region are kept.
                                binding.textLayout.error = resources.getString(R.string.portalNotEnabled)
                                Utils.closeProgressDialog()
                            }
                        }

                    }
                    // 204 means no portal has that name. The saved name and region are reset so
                    // the next launch starts blank.
                    204 -> {
                        MLog.justChecking("##ELSED :: 3")
                        Utils.addEvent(ZAEvents.BeforeLogin.portalAPIEmpty)
                        alwaysPreference.portalName = EMPTY
                        alwaysPreference.dcRegion = EMPTY
                        binding.textLayout.error = resources.getString(R.string.portal_not_found)
                        // portal name does not exist
                        MLog.justChecking("PortalNotFound")
                        Utils.closeProgressDialog()
                        return@observe
                    }
                    307, 301, 302, 303, 304 -> {
                        MLog.justChecking("##ELSED :: 4")
                        Utils.addEvent(ZAEvents.BeforeLogin.portalAPIRedirectionErrors)
                        alwaysPreference.portalName = EMPTY
                        alwaysPreference.dcRegion = EMPTY
                        Utils.closeProgressDialog()
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        return@observe
                    }
                    // The error body is parsed with Moshi. A null body or a parse failure falls to
                    // the catch block and shows the generic technical-issue dialog.
                    400, 412, 415, 403, 404, 405, 406 -> {
                        MLog.justChecking("##ELSED :: 5")
                        Utils.addEvent(ZAEvents.BeforeLogin.portalAPIClientErrors)
                        alwaysPreference.portalName = EMPTY
                        alwaysPreference.dcRegion = EMPTY
                        try {
                            val jsonAdapter = Network.moshi.adapter(ErrorResponse::class.java)
                            val errorMessage = jsonAdapter.fromJson(response.errorBody()!!.string())!!
                            // A KIOSK_DISABLED or ACCOUNT_NOT_ACTIVE code shows the not-enabled
                            // message inline. Any other code shows the technical-issue dialog.
                            if (errorMessage.code == KIOSK_DISABLED) {
                                MLog.justChecking("SIGNOUTCASE :: 1")
                                binding.textLayout.error = resources.getString(R.string.portalNotEnabled)
                            } else if (errorMessage.code == ACCOUNT_NOT_ACTIVE || errorMessage.code == ACCOUNT_NOT_ACTIVE) {
                                binding.textLayout.error = resources.getString(R.string.portalNotEnabled)
                            } else Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        } catch (e: Exception) {
                            Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        }
                        Utils.closeProgressDialog()
                        return@observe
                    }
                    // Server errors reset the saved name and region and show the technical-issue
                    // dialog.
                    500, 501 -> {
                        MLog.justChecking("##ELSED :: 6")
                        Utils.addEvent(ZAEvents.BeforeLogin.portalAPIServerErrors)
                        MLog.justChecking("##ELSED :: 6i")
                        alwaysPreference.portalName = EMPTY
                        MLog.justChecking("##ELSED :: 6ii")
                        alwaysPreference.dcRegion = EMPTY
                        MLog.justChecking("##ELSED :: 6iii")
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        MLog.justChecking("##ELSED :: 6iiii")
                        Utils.closeProgressDialog()
                        return@observe
                    }
                    // Unlike the other error branches, 502 keeps the saved name and region.
                    502 -> {
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog,
                            R.string.serverDown, R.string.serverIssues)
                        Utils.closeProgressDialog()
                        return@observe
                    }
                }
            }
        }
    }
    private fun iamPresentLoginScreen() {
        // These parameters and the accent colour are handed to the SDK's login screen.
        val loginParams = mapOf("servicename" to "ZohoWorkerlyKiosk", "hidetitle" to "true")
        IAMClientSDK.getInstance(requireActivity().applicationContext)
            .presentLoginScreen(activity, object : IAMTokenCallback {
                // The progress dialog is closed and the form hidden while the token is fetched.
                override fun onTokenFetchInitiated() {
                    Utils.closeProgressDialog()
                    MLog.v("iamCallBacks", "initiated")
                    Utils.addEvent(ZAEvents.BeforeLogin.APICallInitiated)
                    binding.parentLayout.visibility = View.GONE
                }

                // On failure the form is shown again so the user can retry.
                override fun onTokenFetchFailed(err: IAMErrorCodes?) {
                    Utils.addEvent(ZAEvents.BeforeLogin.IAMTokenFetchFailed)
                    MLog.v("iamCallBacks", "failed")
                    binding.parentLayout.visibility = View.VISIBLE
                }

                // Navigates at once. It also schedules a check after 5 seconds that navigates only
                // if navigated is still false.
                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    MLog.v("iamCallBacks", "complete")
                    MLog.v("iamToken?.expiresIn :: ", "...." + iamToken?.expiresIn.toString())

                    // This scope is not tied to the fragment's lifecycle, so the delayed block
                    // runs even after the fragment has left the screen.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(5000) // delaying the execution for 5 seconds
                        withContext(Dispatchers.Main) {
                            if (!navigated) {
                                Utils.addEvent(ZAEvents.BeforeLogin.IAMTokenFetchComplete)
                                navigateToNextScreen()
                            }
                        }
                    }
                    Utils.addEvent(ZAEvents.BeforeLogin.IAMTokenFetchComplete)
                    navigateToNextScreen()
                }
            }, ResourcesCompat.getColor(resources, R.color.colorAccent, null), loginParams) // passing colour and display parameters as a map
    }
    /**
     * Set only after navigate returns. The delayed check in onTokenFetchComplete reads it.
     */
    var navigated = false
    internal fun navigateToNextScreen() {
        Utils.addEvent(ZAEvents.BeforeLogin.navigatingToNextScreen)
        // Popping up to portalFragment inclusively removes this screen from the back stack, so
        // back from the PIN screen does not return here.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.portalFragment, true).build()
        Navigation.findNavController(requireView())
            .navigate(R.id.action_portalFragment_to_tempPinFragment, null, navOptions, null)
        navigated = true
    }
    private fun handlingBackButton() {
        // Enabled from creation, so back always finishes the activity rather than popping
        // navigation.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity!!.finish()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Only calls the superclass; all setup happens in onCreateView.
        super.onActivityCreated(savedInstanceState)

    }
}
