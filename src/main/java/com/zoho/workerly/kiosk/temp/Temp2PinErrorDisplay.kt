package com.zoho.workerly.kiosk.temp

/**
 * Shows the message, then fades the text view out over 250 ms.
 */
suspend fun Temp2PinFragment.showTemp2PinError(errorString: String) {
    binding.errorTextView.text = errorString
    // Fully visible again after an earlier fade, before this one starts.
    binding.errorTextView.alpha = 1f
    binding.errorTextView.animate().setDuration(250L)
    binding.errorTextView.animate().alpha(0f)


}
