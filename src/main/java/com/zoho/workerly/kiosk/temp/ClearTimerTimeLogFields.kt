/*
 * Writes the single time log row numbered 1: the log date, the optional task ids and the note, in
 * that order.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element

import org.xmlpull.v1.XmlSerializer

class ClearTimerTimeLogFields(private val fragment: Temp3DetailsFragment) :
    Function1<XmlSerializer, Unit> {

        override fun invoke(serializer: XmlSerializer) {
            serializer.attribute("no", "1")
            // Position 1 selects jobDate; any other value, such as 2, selects jobTwoDate.
            serializer.element("FL", if (fragment.selectedViewModel.selectedTextViewPosition == 1) fragment.selectedViewModel.jobDate
            else fragment.selectedViewModel.jobTwoDate,ClearTimerLogDateAttr)
            // Each task id field is skipped when its string is empty, so a row holds two to four
            // FL elements.
            if (fragment.selectedTaskId.isNotEmpty()) {
                serializer.element("FL", fragment.selectedTaskId,ClearTimerTaskIdAttr)
            }
            if (fragment.selectedViewModel.selectedTimelogTaskId.isNotEmpty()) {
                serializer.element("FL", fragment.selectedViewModel.selectedTimelogTaskId,
                    ClearTimerTimeLogTaskIdAttr)
            }
            serializer.element("FL", Constants.EMPTY,ClearTimerNoteContentAttr)
        }
}
