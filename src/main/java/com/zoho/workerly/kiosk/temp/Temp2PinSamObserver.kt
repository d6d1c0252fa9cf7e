/*
 * Wraps a plain lambda as an Observer that forwards each emitted value.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.Observer

fun Temp2PinFragment.samObserver(func: (it: Any?) -> Unit): Observer<Any?> {
    return Observer {
        func(it)
    }
}
