/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value.
 */
package com.zoho.workerly.kiosk.temp

import androidx.lifecycle.Observer

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Adapters wrapping the same function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ObserverAdapter<*>) {
            return false
        }
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
