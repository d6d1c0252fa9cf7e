/*
 * Adds val="TEMPID" to the FL element holding the selected view model's id in the job row.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute

import org.xmlpull.v1.XmlSerializer

object ClearTimerTempIdAttr : Function1<XmlSerializer, Unit> {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "TEMPID")
    }

}
