/*
 * Holds one ApiService proxy for each Retrofit instance that Network exposes, so settings, kiosk,
 * timesheet, day-rate timesheet, temp photo and contact photo calls each go through their own
 * client. Callers read these vars when they make a call. changeDC re-reads every Network instance
 * and reassigns all six, so any reference a caller stored before that keeps using the old proxy.
 */
package com.zoho.workerly.kiosk.network

import com.zoho.workerly.kiosk.utils.MLog

object Api {

    /**
     * These are built when the object is first touched, from whatever Network holds at that
     * moment, and are vars so that changeDC can replace them.
     */
    var retrofitServiceForSettings : ApiService = Network.retrofit.create(ApiService::class.java)
    var retrofitServiceForKiosk : ApiService = Network.retrofitForKiosk.create(ApiService::class.java)
    var retrofitServiceForTimeSheets : ApiService = Network.retrofitForTimeSheets.create(ApiService::class.java)
    var retrofitServiceForDayRateTimesheet : ApiService = Network.retrofitForDayRateTimesheet.create(ApiService::class.java)
    var retrofitServiceForTempPhoto : ApiService = Network.retrofitForTempPhoto.create(ApiService::class.java)
    var retrofitServiceForContactPhoto : ApiService = Network.retrofitForContactPhoto.create(ApiService::class.java)


    /* Recreates every service from the current Retrofit instances, e.g. after the data centre changed */
    fun changeDC() {
        MLog.justChecking("#DCChange changing place!")
        retrofitServiceForSettings = Network.retrofit.create(ApiService::class.java)
        retrofitServiceForKiosk = Network.retrofitForKiosk.create(ApiService::class.java)
        retrofitServiceForTimeSheets = Network.retrofitForTimeSheets.create(ApiService::class.java)
        retrofitServiceForDayRateTimesheet = Network.retrofitForDayRateTimesheet.create(ApiService::class.java)
        retrofitServiceForTempPhoto = Network.retrofitForTempPhoto.create(ApiService::class.java)
        retrofitServiceForContactPhoto = Network.retrofitForContactPhoto.create(ApiService::class.java)
    }
}
