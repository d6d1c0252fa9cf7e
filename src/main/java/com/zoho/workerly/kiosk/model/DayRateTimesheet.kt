/*
 * Holds an array of KioskOne entries, with equality defined over its elements.
 */
package com.zoho.workerly.kiosk.model

data class DayRateTimesheet(

    val kiosk : Array<KioskOne> = emptyArray()
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DayRateTimesheet

        if (!kiosk.contentEquals(other.kiosk)) return false

        return true
    }

    override fun hashCode(): Int {
        return kiosk.contentHashCode()
    }
}
