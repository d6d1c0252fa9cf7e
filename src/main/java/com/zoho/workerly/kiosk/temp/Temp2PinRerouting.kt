/*
 * After a half-second pause, clears the PIN field and moves from the temp PIN screen to the temp
 * details screen on the main thread. The pop-up-to option is non-inclusive, so the PIN screen
 * stays under the details screen on the back stack.
 */
package com.zoho.workerly.kiosk.temp

import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.FragmentTempPinBinding
import com.zoho.workerly.kiosk.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FragmentTempPinBinding.rerouteTemp2Pin(fragment: Temp2PinFragment) {
    // The delay runs on the caller's dispatcher; only the UI work below switches to Main.
    delay(500)
    withContext(Dispatchers.Main) {
        circleField.text!!.clear()
        val navOption =
            NavOptions.Builder().setPopUpTo(R.id.tempPinFragment, false).build()
        if (Constants.decider == 1) {
            Navigation.findNavController(fragment.requireView()).navigate(
                R.id.action_tempPinFragment_to_tempDetailsFragment, null, navOption, null
            )
        } else {
            Navigation.findNavController(fragment.requireView()).navigate(
                R.id.action_tempPinFragment_to_tempDetailsFragment, null, navOption, null
            )
        }
    }
}
