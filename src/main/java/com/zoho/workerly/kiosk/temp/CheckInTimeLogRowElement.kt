/*
 * Writes inside the check-in TFL element: it tags TFL val="TimeLog" before any child, then nests
 * the row CheckInTimeLogFieldsElement fills.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class CheckInTimeLogRowElement(private val fragment: Temp3DetailsFragment) : (XmlSerializer) -> Unit {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "TimeLog")
        //Row Element
        serializer.element("row", CheckInTimeLogFieldsElement(fragment))
    }
}
