/*
 * Checks a portal name against the settings service and publishes the outcome through two LiveData
 * streams. getPortalData launches a main-thread coroutine that awaits the Retrofit call, stores
 * the response in _portalData and then marks the host as known; any caught failure only sets
 * isKnownHost to false. The coroutine scope hangs on viewModelJob, which onCleared cancels, and
 * clearResponseLiveData resets the stored response to null.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.model.PortalExistModel
import com.zoho.workerly.kiosk.network.Api
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import com.zoho.workerly.kiosk.utils.Utils.urlHead

class PortalViewModel : ViewModel() {
    private val TAG = "PortalViewModel"
    val isKnownHost: LiveData<Boolean>
        get() = _isKnownHost
    private val _isKnownHost = MutableLiveData<Boolean>()

    val portalData: LiveData<Response<PortalExistModel>?>
        get() = Transformations.distinctUntilChanged(_portalData)

    private val _portalData = MutableLiveData<Response<PortalExistModel>?>()

    private var viewModelJob = Job()
    /**
     * Dispatchers.Main lets the coroutine call setValue directly, and the job parent lets
     * onCleared cancel a pending await.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)


    fun getPortalData(userAgent: String, portalName: String) {
        coroutineScope.launch {
            Utils.addEvent(ZAEvents.BeforeLogin.APICallInitiated)
            MLog.justChecking("iam api here")
            MLog.justChecking("#DCChange construction started")
            // Creating the Deferred sits outside the try; only failures that surface from await
            // reach the handlers below.
            val call = Api.retrofitServiceForSettings.portalExistAsync(userAgent, portalName)
            MLog.v(TAG, "Base URL is " + WorkerlyKioskDelegate.alwaysPreference.urlHead + "v2/settings/portal/")
            try {
                val result = call.await()
                // The response is stored before isKnownHost turns true, so an observer reacting to
                // true can already read portalData.
                _portalData.setValue(result)
                _isKnownHost.setValue(true)
            } catch (e: UnknownHostException) {
                // A host that cannot be resolved leaves portalData as it was and only reports
                // false.
                _isKnownHost.setValue(false)
            } catch (e: Exception) {
                Utils.addEvent(ZAEvents.BeforeLogin.APICallExceptionCaught)
                MLog.v(TAG, "Error msg is \"" + e + "\"")
                // Any other failure (timeout, refused or reset connection, unreadable reply) is
                // reported the same way, so the screen does not wait on it.
                _isKnownHost.setValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    fun clearResponseLiveData() {
        MLog.justChecking("iam clearLiveData")
        // Null counts as a change for distinctUntilChanged, so after clearing, the next response
        // is delivered even if it equals the one before.
        _portalData.setValue(null)
    }
}
