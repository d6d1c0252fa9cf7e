/*
 * Records an automatic-close analytics event, then navigates up from the fragment's destination;
 * if that throws, a separate failure event is recorded instead.
 */
package com.zoho.workerly.kiosk.temp

import androidx.navigation.Navigation

import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.utils.Utils

internal fun closeAfterTimer(fragment: Temp3DetailsFragment) {
    try {
        Utils.addEvent(
                ZAEvents.TempDetails.noJobsClosesAUTO
        )
        // requireView throws when the fragment has no view, which sends control to the catch
        // block.
        Navigation.findNavController(fragment.requireView())
                .navigateUp()
    } catch (e: java.lang.Exception) {
        // Navigation failed; only the failure is recorded
        Utils.addEvent(
                ZAEvents.TempDetails.noJobsClosesAUTOExceptioned
        )
    }
}
