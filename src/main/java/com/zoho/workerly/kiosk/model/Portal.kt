/*
 * Holds one portal entry as String fields, each read by Moshi from the snake_case JSON key named
 * in its @Json annotation.
 */
package com.zoho.workerly.kiosk.model

import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants

data class Portal(
    @Json(name = "portal_enabled")
    val portalEnabled: String = Constants.EMPTY,
    @Json(name = "portal_id")
    val portalId: String = Constants.EMPTY,
    @Json(name = "zgid")
    val zgid: String = Constants.EMPTY,
    @Json(name = "client_id")
    val clientId: String = Constants.EMPTY,
    @Json(name = "client_secret")
    val clientSecret: String = Constants.EMPTY
)
