/*
 * Writes a row element whose content is the job fields from ClearTimerJobFields for the fragment's
 * selected job.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.element

import org.xmlpull.v1.XmlSerializer

class ClearTimerJobRow(private val fragment: Temp3DetailsFragment) : Function1<XmlSerializer, Unit> {

    override fun invoke(serializer: XmlSerializer) {
        serializer.element("row", ClearTimerJobFields(fragment))
    }
}
