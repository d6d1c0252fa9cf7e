package com.zoho.workerly.kiosk.temp

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Job
import okhttp3.ResponseBody

class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {
    private val TAG = this::class.simpleName

    private var shouldAutoClose = false

    private var inActivityTrackingTimer: Job? = null

    private var tempProfileImageBitmap: Bitmap? = null

    lateinit var binding: FragmentTempDetailsBinding

    private lateinit var bigData: TempDetailsForKioskModel
    private fun downloadPhoto() {
        IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
            override fun onTokenFetchInitiated() {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchInitiated)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchFailed)
            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchComplete)
                viewModel.downloadPhoto(
                    Utils.getHeaderUserAgent(requireActivity()!!),
                    Constants.AUTHORIZATION_PREFIX + iamToken?.token,
                    bigData.kiosk[0].id,
                    "android"
                )
                MLog.v(TAG, "id = " + bigData.kiosk[0].id)
                // Registered against the activity's lifecycle rather than the fragment's, and once
                // for each completed token fetch.
                viewModel.photoData.observe(
                    requireActivity() as LifecycleOwner,
                    downloadPhotoObserver(this@Temp3DetailsFragment)
                )
            }
        })
    }

    /**
     * A null body only hides the progress indicator and records an event. No bitmap is set.
     */
    internal class downloadPhotoObserver(private val mFragment: Temp3DetailsFragment) :
        Observer<ResponseBody> {
        override fun onChanged(responseBody: ResponseBody?) {
            if (responseBody != null) {
                mFragment.photoWork(responseBody)
            } else {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhotoObserverOnChangedNullResponseBody)
                mFragment.binding.imageProgress.visibility = View.GONE
            }
        }
    }

    fun photoWork(response: ResponseBody) {
        val source = response.source()
        // Buffer the whole body first so the string copy below and the byte copy that follows both
        // see every byte of it.
        source.request(Long.MAX_VALUE) // request the entire body.
        val buffer = source.buffer

        // Read from a clone, so this read leaves the buffered bytes in place for byteStream()
        // below.
        val responseBodyCopy = buffer.clone().readString(Charset.forName("UTF-8"))

        val byteArrayOutputStream = ByteArrayOutputStream()
        response.byteStream().use { inputStream ->
            byteArrayOutputStream.use { outputStream -> inputStream.copyTo(outputStream) }
        }
        val photoBufferBox = byteArrayOutputStream.toByteArray()
        // The no-photo marker is matched ignoring case and takes priority over the byte content.
        // In that case the photo area only shows a toast when tapped.
        if (responseBodyCopy.contains(Constants.NO_PHOTO_ATTACHED, true)) {
            binding.imageProgress.visibility = View.GONE
            binding.shapeLayout.setOnClickListener {
                Toast.makeText(requireContext(), "Photo not attached", Toast.LENGTH_SHORT).show()
            }
            tempProfileImageBitmap = null
        } else if (photoBufferBox?.isNotEmpty() == true) {
            tempProfileImageBitmap =
                BitmapFactory.decodeByteArray(photoBufferBox, 0, photoBufferBox.size)
            // Observed with the fragment as owner, so updates stop with the fragment's lifecycle.
            // The bitmap is pushed through the view model rather than set here directly.
            viewModel.tempImageBitmap.observe(this) { bitmap ->
                binding.apply {
                    // Set the bitmap to ImageView
                    dp.setImageBitmap(bitmap)
                    dp.visibility = View.VISIBLE
                    dp.alpha = 0f
                    // The photo fades in over 500 ms while the progress indicator animates to 100
                    // in the same time.
                    dp.animate().alpha(1f).setDuration(500).start()
                    ObjectAnimator.ofInt(imageProgress, "progress", 100).setDuration(500)
                        .start()
                }
            }
            viewModel.setTempImageBitmap(tempProfileImageBitmap!!)
        }
    }

    private fun initViews() {
        binding.closeImageButton.setOnClickListener { view ->
            if (shouldAutoClose) {
                Utils.addEvent(ZAEvents.TempDetails.tempDetailsCloseManual)
            } else {
                Utils.addEvent(ZAEvents.TempDetails.tempDetailsClose)
            }
            // The close event is chosen from the flag before it is cleared.
            shouldAutoClose = false
            Navigation.findNavController(
                view
            ).navigateUp()
        }

        binding.yetToCheckInInclude.checkInButton.setOnClickListener {
            Utils.addEvent(ZAEvents.TempDetails.checkInClicked)
            resetInActivityTrackingTimer()
            // The button's current label decides the action: adding a task or a plain check-in.
            if ((it as Button).text == getString(R.string.add_task)) {
                taskCheckIn()
            } else {
                checkInFunction()
            }
        }

        binding.pauseResumeStopInclude.breakButton.setOnClickWithThrottle {
            Utils.addEvent(ZAEvents.TempDetails.pauseBreakClicked)
            resetInActivityTrackingTimer()
            MLog.justChecking("BreakButton")
            // The current label picks the command: "break" sends pause, and any other label sends
            // resume.
            checkIn(
                if ((it as Button).text == getString(R.string.breakText)) Constants.PAUSE_COMMAND
                else Constants.RESUME_COMMAND
            )
        }

        binding.pauseResumeStopInclude.checkOutButton.setOnClickWithThrottle {
            Utils.addEvent(ZAEvents.TempDetails.checkOutClicked)
            resetInActivityTrackingTimer()
            // The stop command is passed as a callback and is not sent directly from this click.
            Utils.dialogDisplayWithProgress(
                requireActivity(),
                R.drawable.ic_check_out_illustration,
                R.string.checkingOutText,
                { checkIn(Constants.STOP_COMMAND) },
                "stop"
            )
        }

        binding.addRemarksImageButton.setOnClickListener {
            Utils.addEvent(ZAEvents.TempDetails.remarksClicked)
            // The inactivity timer is stopped before the remarks dialog opens, but only if one is
            // running.
            if (inActivityTrackingTimer != null) {
                stop30SecondsTimerToExit()
            }
            addRemarksDialog()
        }
        binding.pauseResumeStopInclude.taskAddRemarksImageButton.setOnClickListener {
            Utils.addEvent(ZAEvents.TempDetails.remarksClicked)
            if (inActivityTrackingTimer != null) {
                stop30SecondsTimerToExit()
            }
            addRemarksDialog()
        }
        Utils.hideKeyboard(requireActivity())
        binding.tempNameTextView.setOnClickListener {
            try {
                // The full name is toasted only when the laid-out text differs from the set text.
                // Any exception, including a missing layout or non-String text, is ignored.
                if (!(it as TextView).layout.text.toString().equals(it.text as String, true)) {
                    Toast.makeText(
                        activity, if (viewModel.name == null) Constants.EMPTY else viewModel.name!!,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun checkInFunction() {
        /*
         * here :: decider = checkIn
         */
        Constants.setDecider(1)
        //just pass this selection into the API calls

        adapter.selected?.let {
            selectedViewModel = it
            MLog.justChecking(selectedViewModel.jobShiftTiming)
            MLog.justChecking("#SelectionX :: 1 :: " + selectedViewModel.jobDate)
            MLog.justChecking("#SelectionX :: 2 :: " + selectedViewModel.jobTwoDate)
            makeTheApiCall()
        } ?: run {
            Utils.addEvent(ZAEvents.TempDetails.checkInClickedWithoutSelection)
            // Assumes at least one kiosk entry with at least one job. The first job's day-rate
            // flag picks the prompt.
            val tempSnackBar = if (bigData.kiosk[0].jobs[0].dayRate) {
                Snackbar.make(binding.coordinatorLayout, R.string.selectAType, Snackbar.LENGTH_LONG)
            } else {
                Snackbar.make(binding.coordinatorLayout, R.string.selectAJob, Snackbar.LENGTH_LONG)
            }

            tempSnackBar.setAction(R.string.dismiss) { view1 -> tempSnackBar.dismiss() }
            // Keeps the snackbar from being lifted above the gesture-navigation inset.
            tempSnackBar.setGestureInsetBottomIgnored(true)
            tempSnackBar.changeFont()
            tempSnackBar.show()
        }
    }

    /**
     * Needs the fragment to be attached, because requireContext() throws otherwise.
     */
    fun Snackbar.changeFont() {
        val tempTextView =
            this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        val tempActionTextView =
            this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        val font: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.zoho_puvi_regular)
        tempTextView.typeface = font
        tempActionTextView.typeface = font
    }
}
