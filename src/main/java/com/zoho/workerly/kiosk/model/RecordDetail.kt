/*
 * Holds the array read from the JSON key "FL", with equality and hashing overridden so instances
 * with equal elements match.
 */
package com.zoho.workerly.kiosk.model

import com.squareup.moshi.Json

data class RecordDetail(
    @Json(name = "FL")
    var fl: Array<FL> = emptyArray()
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecordDetail

        if (!fl.contentEquals(other.fl)) return false

        return true
    }

    override fun hashCode(): Int {
        // Because fl is a var, reassigning it changes this hash, so an instance used as a hash key
        // should not be reassigned.
        return fl.contentHashCode()
    }
}
