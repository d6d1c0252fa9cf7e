package com.zoho.apptics.pns

/**
 * rowId is the only mutable constructor field and defaults to 0.
 */
class PNStats(var rowId : Int = 0,val deviceRowId: Int,val isAnon: Boolean,val status :Int,val timeStamp: Long,val notificationId : Long) {

    var syncFailedCounter:Int = 0 // Number of Sync Attempt After Failure

}
