/*
 * Holds one kiosk's configuration and identity as Moshi maps the JSON keys named in each @Json
 * annotation onto camelCase properties. Every value, including yes/no flags such as camera and
 * face recognition and the key digit count, stays a String, so callers must interpret or convert
 * it themselves.
 */
package com.zoho.workerly.kiosk.model

import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants

/**
 * Every parameter defaults to Constants.EMPTY, so kiosk() can be built with no arguments, and a
 * Kotlin-aware Moshi adapter can fall back to that default for a missing key.
 */
data class kiosk(
    @Json(name = "email_id") val emailId: String = Constants.EMPTY,
    @Json(name = "is_shift_remarks_enabled") val isShiftRemarksEnabled: String = Constants.EMPTY,
    @Json(name = "is_camera_enabled") val isCameraEnabled: String = Constants.EMPTY,
    @Json(name = "is_face_recognition_enabled") val isFaceRecognitionEnabled: String = Constants.EMPTY,
    @Json(name = "key_digit_count") val keyDigitCount: String = Constants.EMPTY,
    @Json(name = "kiosk_name") val kioskName: String = Constants.EMPTY,
    @Json(name = "contact_id") val contactId: String = Constants.EMPTY,
    @Json(name = "client_logo") val clientLogo: String = Constants.EMPTY,
    @Json(name = "kiosk_id") val kioskId: String = Constants.EMPTY,
    @Json(name = "current_date") val currentDate: String = Constants.EMPTY,
    @Json(name = "contact_name") val contactName: String = Constants.EMPTY,
    @Json(name = "mandate_photo") val mandatePhoto: String = Constants.EMPTY,
    @Json(name = "locale") val locale: String = Constants.EMPTY,
    @Json(name = "client_name") val clientName: String = Constants.EMPTY,
    @Json(name = "is_kiosk_active") val isKioskActive: String = Constants.EMPTY,
    @Json(name = "current_time") val currentTime: String = Constants.EMPTY
)
