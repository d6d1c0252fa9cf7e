package com.zoho.workerly.kiosk.model

import com.zoho.workerly.kiosk.utils.Constants

/**
 * The error part of a timer, note or clear-timer reply. A field missing from the JSON takes
 * Constants.EMPTY.
 */
data class Error(
    val code: String = Constants.EMPTY,
    val message: String = Constants.EMPTY
)
