/*
 * Adds val="noteContent" to the FL element that ClearTimerTimeLogFields always writes last, with
 * Constants.EMPTY as its value.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute

import org.xmlpull.v1.XmlSerializer

internal object ClearTimerNoteContentAttr : Function1<XmlSerializer, Unit>{
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "noteContent")
    }

}
