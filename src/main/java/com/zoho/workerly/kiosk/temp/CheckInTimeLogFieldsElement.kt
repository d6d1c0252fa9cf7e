/*
 * Writes the innermost check-in row, numbered no="1". The logDate FL takes jobDate when
 * selectedTextViewPosition is 1, and jobTwoDate for any other position, such as 0 or 2.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element
import org.xmlpull.v1.XmlSerializer

class CheckInTimeLogFieldsElement(private val fragment: Temp3DetailsFragment) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("no", "1")
        //Date Field
        serializer.element(
            "FL",
            if (fragment.selectedViewModel.selectedTextViewPosition == 1) fragment.selectedViewModel
                .jobDate else fragment.selectedViewModel.jobTwoDate,
            CheckInLogDateField
        )
        //Task Id Field
        if (fragment.selectedTaskId.isNotEmpty()) serializer.element(
            "FL", fragment.selectedTaskId, CheckInTaskIdField
        )
        //Time Log Task Id Field
        if (fragment.selectedViewModel.selectedTimelogTaskId.isNotEmpty())
            // This is emitted only for a non-empty timelog task id, and the taskId field above
            // follows the same rule.
            serializer.element(
                "FL",
                fragment.selectedViewModel.selectedTimelogTaskId,
                CheckInTimeLogTaskIdField
            )
    }
}
