/*
 * Writes one row element whose content comes from ClearTimerJobRow, which adds a further row level
 * around the job fields.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.element

import org.xmlpull.v1.XmlSerializer

class CheckInXmlFields(private val fragment: Temp3DetailsFragment) : Function1<XmlSerializer, Unit> {
    override fun invoke(serializer: XmlSerializer) {
        serializer.element("row", ClearTimerJobRow(fragment))
    }
}
