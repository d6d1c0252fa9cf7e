/*
 * Groups a Result, a uri String and an Error, each default-constructed when omitted.
 */
package com.zoho.workerly.kiosk.model

import com.zoho.workerly.kiosk.utils.Constants

data class Response(
    val result: Result = Result(),
    val uri: String = Constants.EMPTY,
    val error: Error = Error()
)
