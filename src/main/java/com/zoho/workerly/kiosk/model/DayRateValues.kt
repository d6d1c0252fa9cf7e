/*
 * Holds four required string fields, and data-class equality compares all of them.
 */
package com.zoho.workerly.kiosk.model

data class DayRateValues(

    val jobId: String,
    val tempId: String,
    val logDate: String,
    val logType: String

)
