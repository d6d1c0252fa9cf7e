/*
 * Fills the enclosing add-note row: it sets no="1" first, because XmlSerializer accepts attributes
 * only before an open tag gets content, then it nests a TFL element.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class AddNoteTflElement(
    private val note: String,
    private val fragment: Temp3DetailsFragment
) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        //TFL Element
        serializer.attribute("no", "1")
        serializer.element("TFL", AddNoteTimeLogRowElement(note, fragment))
    }
}
