/*
 * Runs the kiosk settings screen: it shows the owner's name, photo and app version, and lets the
 * user change screen pinning, 12/24-hour time, always-on, the camera timer, and open feedback,
 * privacy, terms or sign out. Settings are read from and written straight to
 * WorkerlyKioskDelegate.alwaysPreference, and the view model only holds the downloaded photo. A
 * coroutine timer navigates up after 30 seconds, and touches, scrolls, resumes and most clicks
 * restart it. The photo path is: observe the cached bitmap, fetch an IAM token if it is missing,
 * let the view model download it, decode it in photoWork, then push it back into the view model so
 * the observer shows it.
 */
package com.zoho.workerly.kiosk.temp

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.SettingsFragmentBinding
import com.zoho.workerly.kiosk.utils.Constants.AUTHORIZATION_PREFIX
import com.zoho.workerly.kiosk.utils.Constants.NO_PHOTO_ATTACHED
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.addEvent
import com.zoho.workerly.kiosk.utils.Utils.closeAnyDialogs
import com.zoho.workerly.kiosk.utils.Utils.getHeaderUserAgent
import com.zoho.workerly.kiosk.utils.Utils.getImageUriStringFromBitmap
import com.zoho.workerly.kiosk.utils.Utils.isAlwaysOn
import com.zoho.workerly.kiosk.utils.Utils.isTwelveHourFormat
import com.zoho.workerly.kiosk.utils.Utils.openUrlInCustomTabs
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import com.zoho.workerly.kiosk.utils.Utils.cameraTimer
import com.zoho.workerly.kiosk.utils.Utils.contactId
import com.zoho.workerly.kiosk.utils.Utils.contactName

/**
 * The hosting activity must be a Temp0Activity, because the sign-out and always-on clicks cast
 * activity to it.
 */
class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every method that touches binding must run after the view
     * exists.
     */
    lateinit var binding: SettingsFragmentBinding
    private lateinit var threadOne: Thread

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the cached bitmap lives as long
     * as the fragment's view model.
     */
    private val viewModel: SettingsViewModel by lazy { ViewModelProvider(this).get(SettingsViewModel::class.java) }
    private val TAG = "SettingsFragment"

    val timeFormatText12 = "Use 12 Hour Format\n(1:00 PM)"
    val timeFormatText24 = "Use 12 Hour Format\n(13:00)"

    /**
     * Spans are added in onCreateView. Index 19 is just past "Use 12 Hour Format\n" (18 characters
     * plus the newline), so 19..28 colours "(1:00 PM)" in ss12 and 19..26 colours "(13:00)" in
     * ss24.
     */
    val ss12 = SpannableString(timeFormatText12)
    val ss24 = SpannableString(timeFormatText24)

    val cameraTimer3Seconds = "Camera Timer (3 seconds)"
    val cameraTimer5Seconds = "Camera Timer (5 seconds)"

    val ct3 = SpannableString(cameraTimer3Seconds)
    val ct5 = SpannableString(cameraTimer5Seconds)

    /**
     * Waits 30 * 1000 ms, then navigates up one level. The returned job is kept in
     * inActivityTrackingTimer so later calls can cancel or restart it.
     */
    fun start30SecondsTimerToExit() {
        // The delay runs on IO and the navigation runs on Main. If the view is already gone,
        // requireView throws and the exit is silently skipped. A timer left from an earlier view of
        // this screen is cancelled first, so only the newest one can navigate up.
        inActivityTrackingTimer?.cancel()
        inActivityTrackingTimer = CoroutineScope(Dispatchers.IO).launch {
            delay(30 * 1000)
            withContext(Dispatchers.Main) {
                try {
                    Navigation.findNavController(requireView()).navigateUp()
                } catch (e: Exception) {
                }

            }
        }
        MLog.justChecking("timer ## ${inActivityTrackingTimer?.isActive} ##  ${inActivityTrackingTimer?.isCancelled}")
    }

    private fun stop30SecondsTimerToExit() {
        inActivityTrackingTimer?.cancel()
    }

    /**
     * Does nothing until a timer has been started once. Cancel does not clear the job reference,
     * so after onCreateView has started a timer, every later reset starts a fresh 30-second
     * countdown.
     */
    fun resetInActivityTrackingTimer() {
        if (inActivityTrackingTimer != null) {
            MLog.justChecking("resetTimer :: RESET")
            stop30SecondsTimerToExit()
            start30SecondsTimerToExit()
        }
    }

    /**
     * On the first start after onCreateView, isReopened is false, so the screen stays. Any later
     * start of the same view (for example after the app was stopped) navigates straight back up.
     * The feedback, privacy and terms clicks set the flag back to false, so returning from those
     * screens does not close settings.
     */
    override fun onStart() {
        super.onStart()
        if (isReopened) {
            Navigation.findNavController(requireView()).navigateUp()
        }
        isReopened = true
    }

    /**
     * Runs on every stop, so any dialog opened from this screen is closed before the screen goes
     * to the background.
     */
    override fun onStop() {
        super.onStop()
        closeAnyDialogs()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setVersion()
        // Leaves the settings screen after 30 seconds of inactivity
        start30SecondsTimerToExit()/*Important*/

        binding.imageProgress.visibility = View.VISIBLE
        // Cleared here because onCreateView runs before onStart. A recreated view must not be
        // treated as reopened.
        isReopened = false

        // Each branch acts only when the switch differs from the real lock-task state. Turning the
        // switch on starts pinning and moves to the pin screen. Turning it off stops pinning. If
        // the switch already matches the state, nothing happens.
        binding.screenPinSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !isInLockTaskMode()) {
                requireActivity().startLockTask()
                Navigation.findNavController(requireView()).navigate(R.id.action_settingsFragment_to_tempPinFragment)
            } else if (!isChecked && isInLockTaskMode()) {
                requireActivity().stopLockTask()
            }
        }

        // Shows the stored camera timer as seconds, for example 5 becomes "5s".
        binding.timerControlSubtextTextView.text = "${WorkerlyKioskDelegate.alwaysPreference.cameraTimer}s"

        ss12.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.timeShade, null)), 19, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss24.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.timeShade, null)), 19, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.kioskOwnerNameTextView.text = WorkerlyKioskDelegate.alwaysPreference.contactName

        // When offline, no photo observer is registered, so the progress indicator stays visible
        // and the avatar stays as laid out.
        if (Utils.isConnectedOrConnecting(requireActivity().applicationContext)) {
            addEvent(ZAEvents.TempDetails.downloadPhoto)
            // A null bitmap means nothing is cached yet: the placeholder avatar is shown and a
            // download starts. A non-null bitmap is shown, the progress is hidden and the
            // tap-to-enlarge action is enabled.
            viewModel.tempImageBitmap.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    binding.kioskOwnerImageView.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_empty_avatar,
                            null
                    )
                    downloadPhoto()
                } else {
                    tempProfileImageBitmap = it
                    binding.kioskOwnerImageView.setImageBitmap(it)
                    binding.imageProgress.visibility = View.GONE
                    // The photo becomes tappable only after a bitmap has arrived. The image view
                    // is shared under the name "image_big" so the image screen can animate from
                    // it, and the bitmap is passed as a URI string.
                    binding.shapeLayout.setOnClickListener {
                        val extras = FragmentNavigatorExtras(
                                binding.kioskOwnerImageView to "image_big"
                        )
                        findNavController().navigate(
                                SettingsFragmentDirections.actionSettingsFragmentToFragmentImageShow(
                                        getImageUriStringFromBitmap(
                                                requireContext(),
                                                tempProfileImageBitmap!!
                                        )
                                ),
                                extras
                        )
                    }
                }
            })
        }
        /* Clicks */


        binding.backButton.setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }
        // Stops the inactivity timer first, so it cannot navigate up while sign-out moves to the
        // portal screen.
        binding.signOutImageButton.setOnClickListener {
            stop30SecondsTimerToExit()/*Important*/
            addEvent(ZAEvents.Actions.signOutButtonClick)
            (activity as Temp0Activity).mainSignOut(
                    requireView(),
                    R.id.action_settingsFragment_to_portalFragment,
                    false
            )
        }
        // Leaves the app's own screen, so isReopened is cleared to keep onStart from closing
        // settings on return.
        binding.feedbackTextView.setOnClickListener {
            isReopened = false
            resetInActivityTrackingTimer()
            openFeedbackModule()
        }
        binding.timeFormatTextView.setOnClickListener {
            resetInActivityTrackingTimer()
            setTimeFormatDialog()
        }

        binding.privacyPolicyTextView.setOnClickListener {
            isReopened = false
            resetInActivityTrackingTimer()
            val url = getString(R.string.privacyPolicyUrl)
            openUrlInCustomTabs(url, requireActivity())
        }
        binding.termsOfServiceTextView.setOnClickListener {
            isReopened = false
            resetInActivityTrackingTimer()
            val url = getString(R.string.termsOfServiceUrl)
            openUrlInCustomTabs(url, requireActivity())
        }


        // Item 0 stores a 3-second timer and item 1 stores a 5-second timer. The subtext and the
        // preference are updated together.
        binding.timerControlLinearLayout.setOnClickListener {
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.DarkerBackground
            )
            builder.setItems(arrayOf(getString(R.string.seconds3), getString(R.string.seconds5))) { dialog, which ->
                when (which) {
                    0 -> {
                        binding.timerControlSubtextTextView.text = "3s"
                        WorkerlyKioskDelegate.alwaysPreference.cameraTimer = 3

                    }
                    1 -> {
                        binding.timerControlSubtextTextView.text = "5s"
                        WorkerlyKioskDelegate.alwaysPreference.cameraTimer = 5
                    }
                }
            }
            val dialog = builder.create()
            dialog.show()
        }
        timeFormatSwitchSetData()
        // Flips the stored time format and updates both the switch state and its label. For
        // example, 12-hour becomes unchecked with the "(13:00)" label.
        binding.timeFormatLinearLayout.setOnClickListener {
            resetInActivityTrackingTimer()
            val isTwelveHrFormat = WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat
            if (isTwelveHrFormat) {
                binding.timeFormatSwitch.isChecked = false
                WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat = false
                binding.timeFormatSwitch.text = ss24
            } else {
                binding.timeFormatSwitch.isChecked = true
                WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat = true
                binding.timeFormatSwitch.text = ss12
            }
        }

        alwaysOnSwitchSetData()
        // Flips the stored always-on flag and the switch together. The activity is called only
        // after the new value has been stored.
        binding.alwaysOnLinearLayout.setOnClickListener {
            resetInActivityTrackingTimer()
            val isActive = WorkerlyKioskDelegate.alwaysPreference.isAlwaysOn
            if (isActive) {
                binding.alwaysOnSwitch.isChecked = false
                WorkerlyKioskDelegate.alwaysPreference.isAlwaysOn = false
            } else {
                binding.alwaysOnSwitch.isChecked = true
                WorkerlyKioskDelegate.alwaysPreference.isAlwaysOn = true
            }
            (activity as Temp0Activity).alwaysOn()
        }


        // Taps on the background and scroll movements count as activity and restart the 30-second
        // exit timer. The scroll listener is only attached on API 23 and above.
        binding.settingsRoot.setOnClickListener {
            resetInActivityTrackingTimer()
        }
        binding.scrollViewLinearLayout.setOnClickListener {
            resetInActivityTrackingTimer()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.settingsScrollview.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                resetInActivityTrackingTimer()
            }
        }


        return binding.root
    }

    /**
     * Copies the stored always-on flag onto the switch. It is called once when the view is built.
     */
    private fun alwaysOnSwitchSetData() {
        binding.alwaysOnSwitch.isChecked = WorkerlyKioskDelegate.alwaysPreference.isAlwaysOn
    }

    /**
     * Changes margins only when the view's layout params support them. Otherwise the call does
     * nothing.
     */
    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }


    /**
     * Read in onStart to tell a first start from a return to an existing view.
     */
    private var isReopened = false
    /**
     * The progress bar advances in fixed steps (16, 32, 48, 64, 80) as the token fetch, request,
     * response and decode stages are reached. If the token fetch fails, it stays at the last step
     * and remains visible.
     */
    private fun downloadPhoto() {
        binding.imageProgress.progress = 16
        val iamclientSdk: IAMClientSDK = IAMClientSDK.getInstance(activity)
        iamclientSdk.getToken(object : IAMTokenCallback {
            override fun onTokenFetchInitiated() {
                binding.imageProgress.progress = 32
                addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchInitiated)
            }

            override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchFailed)
            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchComplete)
                // Sends the header value as AUTHORIZATION_PREFIX followed by the token. contactId
                // is force-unwrapped, so a missing contact id throws here.
                viewModel.downloadPhoto(getHeaderUserAgent(activity!!),
                        AUTHORIZATION_PREFIX + iamToken?.token,
                        WorkerlyKioskDelegate.alwaysPreference.contactId!!,
                        "android"
                )
                binding.imageProgress.progress = 48
                // Null emissions are ignored. The live data is cleared once a response has been
                // handled, so the same body is not processed again. Bound to this fragment, so
                // the observer goes with it.
                viewModel.photoData.observe(this@SettingsFragment, Observer {
                    addEvent(ZAEvents.TempDetails.downloadPhotoAPIObserved)
                    if (it != null) {
                        binding.imageProgress.progress = 64
                        photoWork(it)

                        viewModel.clearContactPhotoDataLiveData()
                    }
                })
            }
        })
    }

    /**
     * Reads the whole response body twice, once as text and once as bytes. Either a no-photo
     * marker was returned, which shows the placeholder, or the bytes are decoded and handed to the
     * view model.
     */
    fun photoWork(response: ResponseBody) {
        val source = response.source()
        // Buffers the entire body into the source before anything is read.
        source.request(Long.MAX_VALUE)
        // Reads a copy of the buffer, so the text check does not use up the bytes that byteStream
        // reads next.
        val bodyText = source.buffer.clone().readString(Charset.forName("UTF-8"))

        val out = ByteArrayOutputStream()
        // Copies the still-full buffer into out. use closes both streams afterwards.
        response.byteStream().use { input -> out.use { input.copyTo(it) } }


        /* Setting Photo */
        binding.imageProgress.progress = 80
        val byteArray = out.toByteArray()
        // The marker check comes first, so a body that contains the no-photo text is never
        // decoded. An empty body without the marker matches neither branch, and the progress stays
        // visible.
        when {
            bodyText.contains(NO_PHOTO_ATTACHED, true) -> {
                binding.imageProgress.visibility = View.GONE
                binding.kioskOwnerImageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_empty_avatar, null
                        )
                )
                tempProfileImageBitmap = null
                totallyNull = false
            }
            byteArray.isNotEmpty() -> {
                binding.imageProgress.visibility = View.GONE
                // null when the bytes are not an image: the placeholder stays.
                tempProfileImageBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                // Bound to the fragment itself rather than the view lifecycle. It repaints the
                // avatar whenever the view model's bitmap changes.
                viewModel.tempImageBitmap.observe(this, Observer {
                    binding.kioskOwnerImageView.setImageBitmap(it)
                })
                // Storing the bitmap in the view model also fires the observer from onCreateView,
                // which enables the tap-to-enlarge action.
                tempProfileImageBitmap?.let { viewModel.setTempImageBitmap(it) }
            }
        }
    }

    /**
     * Syncs the switch with the stored format and picks the label to match: checked shows ss12,
     * unchecked shows ss24.
     */
    private fun timeFormatSwitchSetData() {
        binding.timeFormatSwitch.isChecked = WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat
        if (binding.timeFormatSwitch.isChecked) {
            binding.timeFormatSwitch.text = ss12
        } else {
            binding.timeFormatSwitch.text = ss24
        }
    }

    private fun openFeedbackModule() {
        AppticsFeedback.openFeedback(requireActivity())
    }

    /**
     * Opens a single-choice dialog whose choice is stored only when OK is pressed. Cancel leaves
     * the preference untouched.
     */
    private fun setTimeFormatDialog() {
        val items = arrayOf<CharSequence>(
                getString(R.string.twelveHours),
                getString(R.string.twentyFourHours)
        )
        // Index 0 is 12-hour and index 1 is 24-hour. For example, if the stored format is 12-hour,
        // item 0 is preselected; picking item 1 and pressing OK stores isTwelveHourFormat = false.
        var tempVal =
                if (WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat)
                    0 else 1

        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.timeFormat))
                .setNeutralButton(resources.getString(R.string.cancelText)) { dialog, which ->
                    // Respond to neutral button press

                }
                .setPositiveButton(resources.getString(R.string.okText)) { dialog, which ->
                    WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat = tempVal == 0
                    timeFormatSwitchSetData()
                    dialog.dismiss()

                }
                .setSingleChoiceItems(items, tempVal) { dialog, which ->
                    tempVal = which
                }
                .show()
    }

    /**
     * Builds the label as the localized version word, a space and the package's versionName. If
     * the package lookup fails, the stack trace is printed and the text is left as it was.
     */
    private fun setVersion() {
        try {
            val pInfo = requireContext().packageManager.getPackageInfo(requireActivity().packageName, 0)
            val version = "${getString(R.string.version)} ${pInfo.versionName}"
            binding.versionTextView.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Restarts the exit countdown on every resume and re-syncs the pin switch with the real state.
     * Because the switch listener compares against that same state, this sync does not start or
     * stop pinning.
     */
    override fun onResume() {
        super.onResume()
        resetInActivityTrackingTimer()
        binding.screenPinSwitch.isChecked = isInLockTaskMode()
    }

    /**
     * On API 23 and above, both pinned and locked states count as lock-task mode. Older versions
     * use the boolean ActivityManager query.
     */
    fun isInLockTaskMode(): Boolean {
        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
        } else {
            activityManager.isInLockTaskMode
        }
    }

    /**
     * Holds the last decoded photo. It is read by the enlarge action and set to null when the
     * server reports no photo.
     */
    var tempProfileImageBitmap: Bitmap? = null
    var totallyNull: Boolean? = null

    var i = 0

    /**
     * The single running inactivity job. It is null until the first start.
     */
    var inActivityTrackingTimer: Job? = null

}
