/*
 * Fills the enclosing check-in row. It writes FL fields for the view model's jobId and id, then
 * nests the TFL time-log element.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class CheckInTflElement(private val fragment: Temp3DetailsFragment) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        // This is set before any child element, because XmlSerializer rejects attributes once
        // content has started.
        serializer.attribute("no", "1")

        serializer.element(
            "FL",
            fragment.selectedViewModel.jobId,
            CheckInJobIdField
        )

        serializer.element(
            "FL", fragment.selectedViewModel.id, CheckInTempIdField
        )

        serializer.element("TFL", CheckInTimeLogRowElement(fragment))
    }
}
