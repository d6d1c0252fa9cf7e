/*
 * Holds app-wide values in one singleton: preference and argument keys, action and operation
 * strings, region names, OAuth values and error codes, plus a few mutable vars. Other code
 * compares these values by string equality, as EndPoints.construct does with the lowercase region
 * names, so changing a value changes every comparison that uses it. Each var is an ordinary field
 * of the object, so it is one process-wide value that any caller can change and that is not
 * persisted.
 */
package com.zoho.workerly.kiosk.utils

object Constants {

    const val DEVELOPER_CODE = "KotlinAndroid@124"
    const val USER_AGENT = "User-agent"
    val ZERO = 0

    /* PREFERENCES**/

    val isLoginSelectScreenNeeded = false

    val TEMP_KEY = "TEMPKEY"
    val FILE_OBJECT = "FILEOBJECT"
    val TEMP_NAME = "TEMPNAME"

    /*SharedPreferences*/
    var decider = 1
    /**
     * Mutable and shared by every caller in the process; it goes back to true when the process
     * restarts.
     */
    var isBreak = true
    val TOTAL_WORKED_TIME = "TOTAL_WORKED_TIME"

    val TEMP_DETAILS_RESPONSE = "TEMP_DETAILS_RESPONSE"

    /*TEMP PREF KEYS FOR OPERATIONS*/
    val OPERATION = "OPERATION"
    /**
     * The values below are keys of fragment arguments, so the fragment that sends one and the one
     * that reads it must use the same value.
     */
    val IS_FORCED = "isForced"
    val IMAGE = "IMAGE"
    val IMAGE_ENCODED = "IMAGE_ENCODED"

    val NO_PHOTO_ATTACHED = "No photo attached to this record id"

    /* check-out dialog countdown label, followed by the seconds left */
    val autoCheckOut = "Auto check-out in"

    /* ERROR RESPONSE CODES **/
    val RESPONSE_EXCEPTIONED = 423
    val TIMEOUT_EXCEPTIONED = 430

    /* MISCELLANEOUS **/
    val EMPTY = ""
    /**
     * A read-only empty set, so callers cannot add to this shared instance.
     */
    val EMPTY_SET = setOf<String>()
    val TRUE = "true"
    val FALSE = "false"
    val ACTIVE = "active"
    val STALE = -2

    val OAUTH_SCOPES =
        "ZohoWorkerly.modules.ALL,ZohoWorkerly.setup.ALL,ZohoWorkerly.settings.unavailability.ALL,ZohoWorkerly.settings.kiosk.ALL,ZohoWorkerly.modules.timesheet.ALL"
    val REDIRECT_URL = "workerlykiosk://"
    val AUTHORIZATION = "Authorization"
    /**
     * Ends in a space, so prefix plus token gives a header value with the two parts separated.
     */
    val AUTHORIZATION_PREFIX = "Zoho-oauthtoken "

    //camera mode
    val LOGIN_SELECTION_OPTION = "loginSelectionOption"
    val KEY = "key"
    val QR = "qr"
    val FACE_RECOGNITION = "faceRecognition"

    //stages
    val ACTION_STATE_YET_TO = "yet-start"
    val ACTION_STATE_BREAK = "break"
    val ACTION_STATE_RESUME = "resume"
    val ACTION_STATE_CHECKOUT = "stopped"

    /**
     * Command strings overlap the state strings above: ACTION_STATE_RESUME and RESUME_COMMAND are
     * both "resume", so the string alone cannot tell a state from a command.
     */
    val START_COMMAND = "start"
    val PAUSE_COMMAND = "pause"
    val RESUME_COMMAND = "resume"
    val STOP_COMMAND = "stop"

    //ops
    const val OPERATION_START = "start"
    const val OPERATION_PAUSE = "pause"
    const val OPERATION_RESUME = "resume"
    const val OPERATION_STOP = "stop"
    const val OPERATION_DAYRATECREATED = "dayrate"

    //model
    const val PORTAL_ZGID = "portalZgid"

    val RESUME = "RESUME"
    val BREAK = "BREAK"
    /**
     * Mutable and shared by every caller in the process; it starts at -1 again after a restart.
     */
    var index = -1
    //dc region
    const val US = "United States"
    const val AUS = "Australia"
    const val EU = "Europe"
    const val IN = "India"
    const val CHN = "China"
    const val JP = "Japan"
    const val CN = "Canada"
    const val SAU_ARB = "Saudi Arabia"
    const val OTHER = "Other"

    /**
     * These hold the same strings as the const region names above. EndPoints.construct compares
     * the saved region against these lowercase ones, so a renamed region must change in both sets.
     */
    val us = "United States"
    val aus = "Australia"
    val eu = "Europe"
    val ind = "India"
    val chn = "China"
    val jp = "Japan"
    val can = "Canada"
    val sau_arb = "Saudi Arabia"
    val other = "Other"

    /*error*/
    val ACCOUNT_NOT_ACTIVE = "ACCOUNT_NOT_ACTIVE"
    val MANDATE_PHOTO_ENABLED = "MANDATE_PHOTO_ENABLED"
    val invalidClientMessage = "invalid client"
    val INTERNAL_ERROR = "INTERNAL_ERROR"
    val KIOSK_DELETED = "KIOSK_DELETED"
    val KIOSK_DISABLED = "KIOSK_DISABLED"
}
