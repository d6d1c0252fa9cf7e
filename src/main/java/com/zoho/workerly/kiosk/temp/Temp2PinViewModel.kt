/*
 * Fetches a portal's contact info and a temp's kiosk details through Retrofit deferred calls, and
 * publishes each outcome to LiveData for the PIN screen. Both fetches run in a scope bound to
 * viewModelJob on the main dispatcher, and onCleared cancels that job. A thrown exception is
 * logged, sent to analytics and published as a synthetic error Response, so observers handle
 * success and failure through one value. The clear methods set the LiveData back to null so
 * observers can tell a reset from a result.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.model.ContactInfo
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.network.Api
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import com.zoho.workerly.kiosk.utils.Utils.urlHead

class Temp2PinViewModel: ViewModel() {
    internal val TAG: String = this.toString()
    internal val _tempDetailsResponse = MutableLiveData<Response<TempDetailsForKioskModel>?>()
    internal val _contactInfoResponse = MutableLiveData<Response<ContactInfo>?>()

    private val viewModelJob = Job()
    /**
     * The main dispatcher lets the coroutines assign LiveData.value directly, since setValue must
     * run on the main thread; await suspends without blocking it.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)


    /**
     * One distinctUntilChanged wrapper, so the fragment can replace its observer on each key.
     */
    val tempDetailsResponse : LiveData<Response<TempDetailsForKioskModel>?> =
        Transformations.distinctUntilChanged(_tempDetailsResponse)

    /**
     * Unlike tempDetailsResponse this is not deduplicated, so every assignment, including a
     * repeated null, reaches observers.
     */
    val contactInfoResponse :LiveData<Response<ContactInfo>?>
        get() = _contactInfoResponse


    fun getContactInfo(userAgent:String, authorization:String, zgid:String){
        MLog.justChecking("alex :: 4")
        coroutineScope.launch {
            Utils.addEvent(ZAEvents.PinScreenInitiations.contactInfoAPIInitiated)
            // The request begins here, but its errors only surface at await inside the try below.
            val contactInfoDeferred = Api.retrofitServiceForKiosk.getContactInfoAsync(userAgent, authorization, zgid, zgid)

            MLog.v(this@Temp2PinViewModel.javaClass.simpleName,
                "THE ULT URL : getcontactinfo?portalZgid=$zgid" +"\n" +
                        " User-agent=$userAgent, Authorization = ***, portalZgid = $zgid"
            )
            // A failure is logged and counted, then reported to observers as an error response.
            try {
                val response = contactInfoDeferred.await()
                _contactInfoResponse.value = response
            } catch (e: Exception) {
                Utils.addEvent(ZAEvents.PinScreenInitiations.contactInfoAPIExceptionCaught)
                onFailure(e)
                // Retrofit's Response.error rejects codes below 400, so RESPONSE_EXCEPTIONED must
                // stay at 400 or above or this line itself throws.
                _contactInfoResponse.value = Response.error(Constants.RESPONSE_EXCEPTIONED, ResponseBody.create(null, "NoContent"))
            }
        }

    }

    fun getTempDetailsForKioskModel( userAgent:String, authorization: String, portalZgid:String, tempCode:String){
        coroutineScope.launch {
            Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIInitiated)
            val tempDetailsDeferred = Api.retrofitServiceForKiosk.tempDetailsForKioskApiAsync(userAgent, authorization, portalZgid, tempCode, portalZgid)

            MLog.v(TAG, "URL = " + WorkerlyKioskDelegate.alwaysPreference.urlHead +
                    "v2/kiosk/gettempdetailsforkiosk?portalZgid=" +
                    portalZgid + "&tempCode=" +
                    tempCode)

            // Every exception type, not only timeouts, is mapped below to the same
            // TIMEOUT_EXCEPTIONED error code.
            try {
                val response = tempDetailsDeferred.await()
                _tempDetailsResponse.value = response
                MLog.justChecking("#throwing :: "+_tempDetailsResponse.value.toString())
            }
            catch(e: Exception) {
                Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIException)
                MLog.justChecking("Connection :: " + e.localizedMessage)

                // Report the failure to observers as an error response
                _tempDetailsResponse.value = Response.error(Constants.TIMEOUT_EXCEPTIONED, ResponseBody.create(null, "NoContent"))
                e.printStackTrace()
            }
        }

    }

    /**
     * Called only from getContactInfo's catch block; it records an analytics event and logs the
     * exception.
     */
    internal fun onFailure(e: Exception) {
        Utils.addEvent(ZAEvents.PinScreenInitiations.contactInfoAPIInitiated)
        MLog.justChecking("Exception"+ e)
    }


    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any pending await, so no LiveData value is set after the
        // ViewModel is cleared.
        viewModelJob.cancel()
    }

    fun clearTempDetailsResponseLiveData(){
        // Setting null emits a reset to observers, so a response already handled is not acted on
        // again after re-observing.
        _tempDetailsResponse.value = null
        Utils.addEvent(ZAEvents.TempEntering.tempDetailsClearLiveData)
    }
    fun clearContactInfoLiveData(){
        _contactInfoResponse.value = null
        Utils.addEvent(ZAEvents.PinScreenInitiations.contactInfoClearLiveData)
    }

}
