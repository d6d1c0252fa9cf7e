/*
 * Shows the outcome of a kiosk action for one temp and then returns to the PIN screen on its own.
 * onCreateView reads the navigation arguments and fills the name and picture. It then calls act,
 * setTransition, navigate and handlingBackButton in that order. act picks the background and
 * status-bar colour, the message text and an analytics event from the operation string. navigate
 * waits two seconds and then moves to the PIN screen. The back button follows the same navigation
 * action at any time.
 */
package com.zoho.workerly.kiosk.temp

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.FragmentTempActionSuccessBinding
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Temp5ActionResultFragment : Fragment()
{
    /**
     * Filled only when the TEMP_KEY argument is present, otherwise it stays Constants.EMPTY; the
     * code here only logs it.
     */
    private var tempKey: String = Constants.EMPTY

    /**
     * Raw worked-time string from the arguments; it is shown only for OPERATION_STOP, after
     * formatting by Utils.displayHoursAndMinutesRoundedOff.
     */
    private var totalWorkedTime: String = Constants.EMPTY

    override fun onCreateView(
                    inflater: LayoutInflater,
                    container: ViewGroup?,
                    savedInstanceState: Bundle?): View?
    {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        val binding= DataBindingUtil.inflate<FragmentTempActionSuccessBinding>(inflater,
            R.layout.fragment_temp_action_success, container, false)

        // Callers must pass OPERATION, because the value is read in the log and in act below;
        // reading a lateinit local before it is assigned throws
        // UninitializedPropertyAccessException.
        lateinit var operation: String
        if(arguments != null &&
                                    requireArguments().get(Constants.OPERATION) != null)
        {
            operation = requireArguments().get(Constants.OPERATION) as String
        }

        // Same precondition for TEMP_NAME, which is read when the name text is set.
        lateinit var tempName: String
        if(arguments != null &&
                                    requireArguments().get(Constants.TEMP_NAME) != null)
        {
            tempName = requireArguments().get(Constants.TEMP_NAME) as String
        }

        if(arguments != null && requireArguments().get(Constants.TEMP_KEY) != null)
        {
            tempKey = requireArguments().get(Constants.TEMP_KEY) as String
        }
        if(arguments != null && requireArguments().get(Constants.TOTAL_WORKED_TIME) != null)
        {
            totalWorkedTime = requireArguments().get(Constants.TOTAL_WORKED_TIME) as String
        }
        MLog.justChecking("tempKey :: $tempKey")
        MLog.justChecking("totalWorkedTime :: $totalWorkedTime :: operation :: $operation")

        // The IMAGE_ENCODED argument is treated as a URI string, parsed and turned into a bitmap
        // by Utils.getBitmapFromUri; a missing argument shows the placeholder avatar.
        val imageEncoded = if(arguments != null)
        {
            if(requireArguments().get(Constants.IMAGE_ENCODED) != null)
                requireArguments().get(Constants.IMAGE_ENCODED) as String else null
        } else null
        if(imageEncoded != null)
        {
            binding.tempProfilePictureImageView2.setImageBitmap(Utils
                .getBitmapFromUri(requireContext(), Uri.parse(imageEncoded)))
        }
        else binding.tempProfilePictureImageView2.setImageDrawable(
                                         resources.getDrawable(R.drawable.ic_empty_avatar))

        binding.tempNameTextView2.text = tempName
        act(binding, operation)
        setTransition(binding)
        // navigate returns at once because its work runs in a coroutine, so the back callback is
        // still registered before the view is returned.
        navigate()
        handlingBackButton()
        return binding.root
    }

    private fun act(binding: FragmentTempActionSuccessBinding, operation: String)
    {
        MLog.justChecking("#operation :: $operation")
        // An operation that matches none of these constants keeps the layout's default colour and
        // text, and no analytics event is logged.
        when(operation)
        {
            Constants.OPERATION_START ->
            {
                Utils.addEvent(ZAEvents.ResultScreen.checkedIn)
                binding.successRootLayout.setBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.checkInGreen))
                (activity as Temp0Activity).updateStatusBarColor(
                    ContextCompat.getColor(context!!, R.color.checkInGreen))
                binding.successActionTextView.text = getString(R.string.checkedInText)
            }
            // Logs the same stopped event as OPERATION_STOP but does not show the total-time row.
            Constants.OPERATION_DAYRATECREATED ->
            {
                Utils.addEvent(ZAEvents.ResultScreen.stopped)
                binding.successRootLayout.setBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.checkInGreen))
                (activity as Temp0Activity).updateStatusBarColor(
                    ContextCompat.getColor(context!!, R.color.checkInGreen))
                binding.successActionTextView.text = getString(R.string.entryLoggedText)
            }
            Constants.OPERATION_PAUSE ->
            {
                Utils.addEvent(ZAEvents.ResultScreen.breaked)
                binding.successRootLayout.setBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.breakAmber))
                (activity as Temp0Activity).updateStatusBarColor(
                    ContextCompat.getColor(context!!, R.color.breakAmber))
               binding.successActionTextView.text = getString(R.string.breakedText)
            }
            Constants.OPERATION_STOP ->
            {
                Utils.addEvent(ZAEvents.ResultScreen.stopped)
                // Only the stop case makes the total worked time visible, for example a value
                // formatted from totalWorkedTime.
                binding.totalTimeLinearLayout.visibility = View.VISIBLE
                binding.totalWorkedTimeTextView.text = Utils
                                    .displayHoursAndMinutesRoundedOff(totalWorkedTime)
                binding.successRootLayout.setBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.checkOutRed))
                (activity as Temp0Activity).updateStatusBarColor(
                    ContextCompat.getColor(context!!, R.color.checkOutRed))
                binding.successActionTextView.text = getString(R.string.checkedOutText)
            }
            Constants.OPERATION_RESUME ->
            {
                Utils.addEvent(ZAEvents.ResultScreen.resumed)
                binding.successRootLayout.setBackgroundColor(
                    ContextCompat.getColor(context!!, R.color.checkInGreen))
                (activity as Temp0Activity).updateStatusBarColor(
                    ContextCompat.getColor(context!!, R.color.checkInGreen))
                binding.successActionTextView.text = getString(R.string.resumedText)
            }
        }
    }

    private fun handlingBackButton()
    {
        // Passing true enables the callback immediately, so every back press is intercepted while
        // this view exists.
        val callback = object : OnBackPressedCallback(true)
        {
            override fun handleOnBackPressed()
            {
                // Uses the same action as the timed navigation but without popUpTo options.
                Navigation.findNavController(view!!).navigate(
                R.id.action_tempActionSuccessFragment_to_tempPinFragment2)
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when this fragment's view is
        // destroyed.
        activity!!.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun navigate()
    {
        Utils.addEvent(ZAEvents.ResultScreen.navigatingToPinScreen)
        // Show the result briefly, then return to the PIN screen
        CoroutineScope(Dispatchers.IO).launch {
            // 2000 ms, so the result stays on screen for two seconds before leaving.
            delay(2000L)
            withContext(Dispatchers.Main) {
                try
                {
                    // popUpTo tempPinFragment with inclusive true pops the existing PIN screen and
                    // everything above it, including this result screen. Back then cannot return
                    // here.
                    val navOptions: NavOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.tempPinFragment, true).build()

                    // launchWhenStarted holds the navigation until the fragment is at least
                    // STARTED, so a kiosk that goes to the background during the delay navigates
                    // only when it comes back.
                    lifecycleScope.launchWhenStarted {
                        Navigation.findNavController(view!!).navigate(
                            R.id.action_tempActionSuccessFragment_to_tempPinFragment2, null, navOptions
                        )
                    }
                }
                catch (e: Exception)
                {

                }
            }
        }

    }

    private fun setTransition(binding: FragmentTempActionSuccessBinding)
    {
    }
}
