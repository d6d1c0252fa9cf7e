/*
 * Fills the TFL element, setting val="TimeLog" first because XmlSerializer accepts attributes only
 * before child content, then one row from ClearTimerTimeLogFields.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element

import org.xmlpull.v1.XmlSerializer

class ClearTimerTimeLog(private val fragment: Temp3DetailsFragment) : Function1<XmlSerializer, Unit> {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "TimeLog")
        serializer.element("row", ClearTimerTimeLogFields(fragment))
    }
}
