/*
 * Writes the innermost add-note row. It numbers the row no="1", then emits FL fields for the note
 * text and the view model's jobDate. It adds taskId and timeLogTaskId fields only when those
 * strings are non-empty.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class AddNoteTimeLogFieldsElement(
    private val note: String,
    private val fragment: Temp3DetailsFragment
) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        // This must come before the first FL child, or XmlSerializer will reject the attribute.
        serializer.attribute("no", "1")
        //Note Field
        serializer.element("FL", note, AddNoteContentAttribute)
        //Date Field
        serializer.element(
            "FL",
            fragment.selectedViewModel.jobDate,
            AddNoteJobDateField
        )
        //Task Id Field
        if (fragment.selectedTaskId.isNotEmpty()) serializer.element(
            "FL", fragment.selectedTaskId, AddNoteTaskIdField
        )
        //Time Log Task Id Field
        if (fragment.selectedViewModel.selectedTimelogTaskId.isNotEmpty())
            // This is skipped for an empty timelog task id, so the row then holds only the note,
            // the date and possibly taskId.
            serializer.element(
                "FL",
                fragment.selectedViewModel.selectedTimelogTaskId,
                AddNoteTimeLogTaskIdField
            )
    }
}
