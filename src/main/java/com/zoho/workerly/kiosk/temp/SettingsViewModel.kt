/*
 * Downloads a contact photo for the settings screen and keeps a captured bitmap, both as LiveData.
 * downloadPhoto logs an analytics event, then awaits the photo call in a main-thread coroutine and
 * publishes the ResponseBody; clearContactPhotoDataLiveData resets it to null. The scope is tied
 * to viewModelJob, which onCleared cancels.
 */
package com.zoho.workerly.kiosk.temp

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.network.Api
import com.zoho.workerly.kiosk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import com.zoho.workerly.kiosk.utils.Utils.zgid

class SettingsViewModel : ViewModel() {
    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val _photoData = MutableLiveData<ResponseBody?>()
    val photoData: LiveData<ResponseBody?>
        get() = _photoData

    /**
     * Starts as null, so observers get null until setTempImageBitmap stores a picture.
     */
    private var _tempImageBitmap = MutableLiveData<Bitmap?>(null)
    val tempImageBitmap: LiveData<Bitmap?>
        get() = _tempImageBitmap

    fun setTempImageBitmap(bitmap: Bitmap) {
        _tempImageBitmap.value = bitmap
    }

    //Settings Image Download
    fun downloadPhoto(userAgent: String, authorization: String, id: String, appSource: String) {
        Utils.addEvent(ZAEvents.TempDetails.downloadPhotoApiInitiated)
        coroutineScope.launch {
            // The stored zgid is read with !! while the call is built, before the try, so it must
            // be set before this runs.
            val downloadContactPhoto =
                Api.retrofitServiceForContactPhoto.downloadContactPhotoAsync(
                    userAgent,
                    authorization,
                    id,
                    appSource,
                    WorkerlyKioskDelegate.alwaysPreference.zgid!!
                )

            try {
                val result = downloadContactPhoto.await()
                // The raw body is published unread, for an observer to decode.
                _photoData.value = result
            } catch (e: Exception) {
                // On failure only an event is logged: photoData keeps its last value and observers
                // get no signal.
                Utils.addEvent(ZAEvents.TempDetails.downloadPhotoApiExceptioned)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    fun clearContactPhotoDataLiveData() {
        Utils.addEvent(ZAEvents.TempDetails.photoClearLiveData)
        // Null lets observers tell a cleared state from a body already handled, and keeps the old
        // body from reaching a new observer.
        _photoData.value = null
    }
}
