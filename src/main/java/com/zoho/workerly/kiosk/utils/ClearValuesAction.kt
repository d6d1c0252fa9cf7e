/*
 * A do-nothing object for places that need a no-argument action.
 */
package com.zoho.workerly.kiosk.utils

internal object ClearValuesAction : (() -> Unit) {
    override fun invoke() {
        // do nothing
    }
}
