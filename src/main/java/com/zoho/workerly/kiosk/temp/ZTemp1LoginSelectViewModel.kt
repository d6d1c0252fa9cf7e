/*
 * Loads contact and kiosk data for the login screen through Retrofit and publishes the raw
 * response as LiveData. Requests run on a main-thread coroutine scope tied to one Job, which
 * onCleared cancels. The mutable status is written here and exposed read-only as response. The
 * string fields keep the first kiosk's settings when onSuccess copies them, and hold
 * Constants.EMPTY until then.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.workerly.kiosk.model.ContactInfo
import com.zoho.workerly.kiosk.network.Api
import com.zoho.workerly.kiosk.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class ZTemp1LoginSelectViewModel : ViewModel() {
	val status = MutableLiveData<Response<ContactInfo>>()
	private var viewModelJob = Job()
	/**
	 * The Main dispatcher lets the coroutine set status.value directly, since that setter needs
	 * the main thread.
	 */
	private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
	fun getContactInfo(authorization: String, zgid: String) {
		coroutineScope.launch {
			try {
				// await suspends until the call finishes; the same zgid goes in as the portal id
				// and as the portal header.
				val response = Api.retrofitServiceForKiosk.getContactInfoAsync(
					zuId = authorization,
					portalId = zgid,
					portalZgidHeader = zgid
				).await()
				// Any completed response is published, non-2xx too, so its body may be null and
				// readers must check it.
				status.value = response
				
				
			} catch (e: Exception) {
				// A failed call or a cancellation thrown from await lands here instead of reaching
				// status.
				onFailure(e)
			}
		}
	}
	
	override fun onCleared() {
		super.onCleared()
		// Cancels any request still running once the view model is discarded.
		viewModelJob.cancel()
	}
	
	val response: LiveData<Response<ContactInfo>>
		get() = status
	
	var isShiftRemarksEnabled: String = Constants.EMPTY
	var isCameraEnabled: String = Constants.EMPTY
	var isFaceRecognitionEnabled: String = Constants.EMPTY
	var keyDigitCount: String = Constants.EMPTY
	var kioskName: String = Constants.EMPTY
	var contactId: String = Constants.EMPTY
	var clientLogo: String = Constants.EMPTY
	var kioskId: String = Constants.EMPTY
	/**
	 * Reads only the first kiosk entry and throws if the list is empty.
	 */
	private fun onSuccess(listResult: ContactInfo) {
		
		isShiftRemarksEnabled = listResult.kiosk[0].isShiftRemarksEnabled
		isCameraEnabled = listResult.kiosk[0].isCameraEnabled
		isFaceRecognitionEnabled = listResult.kiosk[0].isFaceRecognitionEnabled
		keyDigitCount = listResult.kiosk[0].keyDigitCount
		kioskName = listResult.kiosk[0].kioskName
		contactId = listResult.kiosk[0].contactId
		clientLogo = listResult.kiosk[0].clientLogo
		kioskId = listResult.kiosk[0].kioskId
		
	}
	
	internal fun onFailure(e: Exception) {
	}
}
