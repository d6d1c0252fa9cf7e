/*
 * Outermost step of the check-in XML builder: writes a row element and fills it through
 * CheckInXmlFields.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.element

import org.xmlpull.v1.XmlSerializer

class CheckInXmlRow(private val fragment: Temp3DetailsFragment) : Function1<XmlSerializer, Unit> {
    override fun invoke(serializer: XmlSerializer) {
        serializer.element("row", CheckInXmlFields(fragment))
    }
}
