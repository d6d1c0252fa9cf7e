package com.zoho.workerly.kiosk.model

import com.squareup.moshi.JsonClass
import com.zoho.workerly.kiosk.utils.Constants

/**
 * No generated adapter is built, so KotlinJsonAdapterFactory reads it by reflection. A field
 * missing from the JSON takes Constants.EMPTY.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val message: String = Constants.EMPTY,
    val code: String = Constants.EMPTY,
    val status: String = Constants.EMPTY,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorResponse

        if (message != other.message) return false
        if (code != other.code) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the fields in declaration order with multiplier 31, covering the same fields
        // equals compares.
        var result = message.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
