/*
 * Writes a row element whose content AddNoteTflElement supplies, forming the level directly under
 * Timesheets in the add-note XML.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class AddNoteRowElement(
    private val note: String,
    private val fragment: Temp3DetailsFragment
) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        //Row Element
        serializer.element("row", AddNoteTflElement(note, fragment))
    }
}
