/*
 * Maps the JSON key val onto the property value, and both fields default to Constants.EMPTY.
 */
package com.zoho.workerly.kiosk.model

import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants

data class FL(
    @Json(name = "val")
    var `value`: String? = Constants.EMPTY,
    var content: String? = Constants.EMPTY,
)
