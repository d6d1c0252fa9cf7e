/*
 * Writes inside the add-note TFL element: it tags TFL val="TimeLog" before any child, then nests
 * the row whose FL fields AddNoteTimeLogFieldsElement writes.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class AddNoteTimeLogRowElement(
    private val note: String,
    private val fragment: Temp3DetailsFragment
) : (XmlSerializer) -> Unit {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "TimeLog")
        //Row Element
        serializer.element("row", AddNoteTimeLogFieldsElement(note, fragment))
    }
}
