/*
 * Data holder that wraps one Response value in its response property.
 */
package com.zoho.workerly.kiosk.model

data class TimerResponse(val response: Response)
