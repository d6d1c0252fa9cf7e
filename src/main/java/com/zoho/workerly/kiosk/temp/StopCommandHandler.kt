/*
 * Ignores the operation string it receives and always runs the fragment's check-in with
 * Constants.STOP_COMMAND.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.Constants

class StopCommandHandler(private val fragment: Temp3DetailsFragment): Function1<String, Unit> {
    override fun invoke(operation: String) {
        fragment.checkIn(Constants.STOP_COMMAND)
    }
}
