/*
 * Writes val="logDate" on the add-note FL element that carries the view model's jobDate.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import org.xmlpull.v1.XmlSerializer

object AddNoteJobDateField : (XmlSerializer) -> Unit {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "logDate")
    }
}
