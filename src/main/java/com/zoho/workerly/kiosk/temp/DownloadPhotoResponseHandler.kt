/*
 * Handles a downloaded photo response: records an analytics event on every call, then, only for a
 * non-null body, logs its content type, passes it to photoWork and clears the view model's photo
 * data.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils

import okhttp3.ResponseBody

class DownloadPhotoResponseHandler(private val fragment: Temp3DetailsFragment): Function1<ResponseBody?, Unit> {
    override fun invoke(responseBody: ResponseBody?){
        Utils.addEvent(ZAEvents.TempDetails.downloadPhotoAPIObserved)
        responseBody?.let { body ->
            MLog.v(fragment.TAG, "Response body content type ${body.contentType()}")
            fragment.photoWork(body)
            fragment.viewModel.clearPhotoDataLiveData()
        }
    }
}
