package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import org.xmlpull.v1.XmlSerializer

/**
 * Adds the attribute val=noteContent to the XML serializer for the add note action.
 */
internal object AddNoteContentAttribute : (XmlSerializer) -> Unit {
    /**
     * Adds attribute val holding the literal text "noteContent", not the note's own text.
     */
    override fun invoke(element: XmlSerializer) {
        element.attribute("val", "noteContent")
    }
}
