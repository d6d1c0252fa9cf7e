/*
 * Pairs a RecordDetail with a nullable message, both defaulting when omitted.
 */
package com.zoho.workerly.kiosk.model

import com.zoho.workerly.kiosk.utils.Constants

data class Result(
    val recorddetail: RecordDetail = RecordDetail(),
    val message : String? = Constants.EMPTY
)
