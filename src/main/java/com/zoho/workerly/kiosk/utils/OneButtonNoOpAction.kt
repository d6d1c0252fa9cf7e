/*
 * A do-nothing object for places that need a no-argument action.
 */
package com.zoho.workerly.kiosk.utils

internal object OneButtonNoOpAction : (() -> Unit) {
    override fun invoke() {
        // Do nothing
    }
}
