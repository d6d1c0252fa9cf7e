package com.zoho.workerly.kiosk.temp

/**
 * Shows the message, then fades the text view out over 250 ms.
 */
suspend fun Temp2PinFragment.showTemp2PinError(errorString: String) {
    binding.errorTextView.text = errorString
    binding.errorTextView.animate().setDuration(250L)
    binding.errorTextView.animate().alpha(0f)


}
