/*
 * Root of the add-note XML: writes a Timesheets element wrapping AddNoteRowElement, which in turn
 * nests the row, TFL, row and FL levels.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class AddNoteTimesheetsElement(
    private val note: String,
    private val fragment: Temp3DetailsFragment
) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        serializer.element("Timesheets", AddNoteRowElement(note, fragment))
    }
}
