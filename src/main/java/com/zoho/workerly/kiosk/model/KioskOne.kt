/*
 * Holds a timesheet ID, a code and a status, each defaulting to Constants.EMPTY.
 */
package com.zoho.workerly.kiosk.model

import com.zoho.workerly.kiosk.utils.Constants

data class KioskOne(
    val TimesheetID:String = Constants.EMPTY,
    val CODE:String = Constants.EMPTY,
    val status:String = Constants.EMPTY
)
