/*
 * Declares the Retrofit endpoints the kiosk calls, each returning a Deferred that a coroutine
 * awaits. Paths are relative, so which host a call reaches depends on which Api property it is
 * invoked through. Every call except portalExistAsync sends the Authorization header from zuId and
 * a portalZgid header, and some also repeat the portal id as a query. Parameters with defaults,
 * such as userAgent, can be omitted by Kotlin callers.
 */
package com.zoho.workerly.kiosk.network

import com.zoho.workerly.kiosk.model.ContactInfo
import com.zoho.workerly.kiosk.model.DayRateTimesheet
import com.zoho.workerly.kiosk.model.PortalExistModel
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.model.TimerResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Sends the portal id twice, as the portalZgid query and as a header of the same name.
     */
    @GET("getcontactinfo")
    fun getContactInfoAsync(
            @Header("User-agent") userAgent: String = "",
            @Header("Authorization") zuId: String,
            @Query("portalZgid") portalId: String,
            @Header("portalZgid") portalZgidHeader: String
    ) : Deferred<Response<ContactInfo>>

    /**
     * Same path and parameters as downloadContactPhotoAsync. Both return the raw ResponseBody with
     * no Response wrapper, so no status or headers are read here.
     */
    @POST("downloadPhoto")
    fun downloadPhotoAsync(
            @Header("User-agent") userAgent: String = "",
            @Header("Authorization") zuId: String,
            @Query("id") photoId: String,
            @Query("appSource") appSource: String,
            @Header("portalZgid") portalZgidHeader: String
    ) : Deferred<ResponseBody>

    @POST("downloadPhoto")
    fun downloadContactPhotoAsync(
            @Header("User-agent") userAgent: String = "",
            @Header("Authorization") zuId: String,
            @Query("id") photoId: String,
            @Query("appSource") appSource: String,
            @Header("portalZgid") portalZgidHeader: String
    ) : Deferred<ResponseBody>

    /**
     * Only call with no Authorization or portalZgid header. feature_name defaults to
     * CONTACT_PORTAL even though its parameter is named appSource.
     */
    @GET("getportaldata")
    fun portalExistAsync(
            @Header("User-agent") userAgent: String,
            @Query("portal_name") portalName: String,
            @Query("feature_name") appSource: String = "CONTACT_PORTAL"

    ) : Deferred<Response<PortalExistModel>>

    /**
     * Looks up a temp by tempCode within the portal given both as query and header.
     */
    @GET("gettempdetailsforkiosk")
    fun tempDetailsForKioskApiAsync(
        @Header("User-agent") userAgent: String = "",
        @Header("Authorization") zuId: String,
        @Query("portalZgid") portalId: String,
        @Query("tempCode") tempId: String,
        @Header("portalZgid") portalZgidHeader: String
    ) : Deferred<Response<TempDetailsForKioskModel>>

    /**
     * Multipart: Retrofit leaves out a null tempImage part, so a timer can be triggered without a
     * photo. Entries in params are added as queries beside the named ones. The operation query is
     * bound to addLog. fromKiosk travels as a part here, not as a query as in
     * updateRecordsApiAsync.
     */
    @Multipart
    @POST("triggerTimer")
    fun triggerTimerApiAsync(
            @Header("User-agent") userAgent: String = "",
            @Header("Authorization") zuId: String,
            @QueryMap params: Map<String, String>,
            @Part tempImage: MultipartBody.Part?,
            @Query("timerEntry") timerEntryLocal: String,
            @Query("appSource") appSource: String,
            @Query("operation") addLog: String,
            @Query("tempId") tempId: String,
            @Query("logDate") logDate: String,
            @Query("stopExistingTimer") stopExistingTimer: String,
            @Header("portalZgid") portalZgidHeader: String,
            @Part("fromKiosk") fromKiosk: String = "true"
    ) : Deferred<Response<TimerResponse>>

    /**
     * Form-encoded, so params become body fields. appSource defaults to android, operation to
     * addnotes and fromKiosk to true, all sent as queries.
     */
    @FormUrlEncoded
    @POST("updateRecords")
    fun updateRecordsApiAsync(
        @Header("User-agent") userAgent: String = "",
        @Header("Authorization") zuId: String,
        @FieldMap params: Map<String, String>,
        @Query("id") timesheetId: String,
        @Query("tempId") tempId: String,
        @Query("logDate") logDate: String,
        @Header("portalZgid") portalZgidHeader: String,
        @Query("appSource") appSource: String = "android",
        @Query("operation") operation: String = "addnotes",
        @Query("fromKiosk") fromKiosk: String = "true"
        ) : Deferred<Response<TimerResponse>>


    /**
     * Form-encoded like updateRecordsApiAsync, but appSource has no default and must be given.
     */
    @FormUrlEncoded
    @POST("clearTimer")
    fun clearTimerApiAsync(
        @Header("User-agent") userAgent: String = "",
        @Header("Authorization") zuId: String,
        @FieldMap params: Map<String, String>,
        @Query("appSource") appSource: String,
        @Header("portalZgid") portalZgidHeader: String
    ) : Deferred<Response<TimerResponse>>

    /**
     * Sends the day-rate entry as a prebuilt, required multipart part plus an optional photo part.
     * The portal id goes both as the portalZgid query and as the header.
     */
    @Multipart
    @POST("dayratetimesheet")
    fun dayRateTimesheetAsync(
        @Header("User-agent") userAgent: String = "",
        @Header("Authorization") zuId: String,
        @Query("appSource") appSource: String,
        @Query("portalZgid") portalZgid: String,
        @Part dayRateJson: MultipartBody.Part,
        @Part tempImage: MultipartBody.Part?,
        @Header("portalZgid") portalZgidHeader: String
    ) : Deferred<Response<DayRateTimesheet>>
}
