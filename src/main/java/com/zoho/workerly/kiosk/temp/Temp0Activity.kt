package com.zoho.workerly.kiosk.temp

import android.os.SystemClock
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils

/**
 * Shared by every throttled button, so a click on one blocks the others for the gap.
 */
var lastClickTime: Long = 0

fun MaterialButton.setOnClickWithThrottle(
    debounceTime: Long = Utils.CLICK_TIME_GAP,
    disableClick: Boolean = false,
    action: (View) -> Unit
) {
    if (disableClick)
        setOnClickListener(null)
    else
        setOnClickListener {
            // Monotonic clock. With a gap of 1000 and the last click at 5000, a click at 5600 is
            // ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                MLog.justChecking("Oooooooooooooooooooooooooooooooooooooooooooooooooooooopssss!")
                return@setOnClickListener
            } else {
                action.invoke(it)
            }
            // Only accepted clicks update this, so ignored ones never extend the gap.
            lastClickTime = SystemClock.elapsedRealtime()
        }
}
