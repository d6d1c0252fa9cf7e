/*
 * Wraps one DayRateValues under the property name DayRate.
 */
package com.zoho.workerly.kiosk.model

data class DayRateClass(
    val DayRate : DayRateValues
)
