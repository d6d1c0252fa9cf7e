/*
 * Writes val="timeLogTaskId" on the add-note FL element carrying selectedTimelogTaskId.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import org.xmlpull.v1.XmlSerializer

object AddNoteTimeLogTaskIdField : (XmlSerializer) -> Unit {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "timeLogTaskId")
    }
}
