/*
 * Holds an array of kiosk entries. Equality is written by hand because a data class would compare
 * the array by reference.
 */
package com.zoho.workerly.kiosk.model

data class ContactInfo(
    val kiosk : Array<kiosk>
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactInfo

        if (!kiosk.contentEquals(other.kiosk)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes by content, so instances that equals treats as equal also hash alike.
        return kiosk.contentHashCode()
    }
}
