/*
 * Formats time-of-day strings for display: a value with seconds is cut to hours and minutes, then
 * shown in 12- or 24-hour form per the stored kiosk preference.
 */
package com.zoho.workerly.kiosk.utils

import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import java.text.SimpleDateFormat
import java.util.Date
import com.zoho.workerly.kiosk.utils.Utils.isTwelveHourFormat

/**
 * Returns Constants.EMPTY for empty or unparseable input; otherwise "14:05:30" becomes "14:05"
 * before conversion.
 */
fun String.takeAwaySecondsDateFormat(): String {
    return try {
        if (this.isNotEmpty()) {
            val sdf = SimpleDateFormat("HH:mm:ss")
            val mDate: Date = sdf.parse(this)
            val newSdf = SimpleDateFormat("HH:mm")
            val convertedTime = newSdf.format(mDate)
            convertedTime.convert24to12Hours()
        } else Constants.EMPTY
    } catch (e: Exception) {
        Constants.EMPTY
    }
}

fun String.convert24to12Hours(): String {
    // Stays empty if parsing throws, so malformed input yields an empty string, not an exception.
    var inTime = ""
    if (WorkerlyKioskDelegate.alwaysPreference.isTwelveHourFormat) {
        try {
            val sdf = SimpleDateFormat("HH:mm")
            val date = sdf.parse(this)
            // For example "14:05" becomes "02:05 PM"; uppercase() makes the marker upper case
            // whatever the locale gives.
            inTime = SimpleDateFormat("hh:mm a").format(date).uppercase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        try {
            val sdf = SimpleDateFormat("HH:mm")
            val date = sdf.parse(this)
            // Reformatting pads fields, so "9:5" comes back as "09:05".
            inTime = sdf.format(date).uppercase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return inTime
}
