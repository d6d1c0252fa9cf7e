/*
 * Holds a read-only LiveData of TempDetailsForKioskModel, backed by a private mutable copy, for
 * the layout Temp0Activity binds it to. Its coroutine scope runs on the main dispatcher under
 * viewModelJob, which onCleared cancels.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class Temp0ViewModel : ViewModel() {
    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    val tempDetailsForKioskModel: LiveData<TempDetailsForKioskModel?>
        get() = _tempDetailsForKioskModel

    private val _tempDetailsForKioskModel = MutableLiveData<TempDetailsForKioskModel?>()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
