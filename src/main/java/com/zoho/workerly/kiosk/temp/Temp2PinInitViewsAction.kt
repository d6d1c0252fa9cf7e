/*
 * Builds a deferred action that opens settings, then shows a progress dialog.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.Utils

fun Temp2PinFragment.initViewsAction(): () -> Unit {
    return {
        this.navigateToSettings()
        Utils.openProgressDialog(requireContext())
    }
}
