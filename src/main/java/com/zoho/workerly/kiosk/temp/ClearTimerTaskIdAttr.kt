/*
 * Adds val="taskId" to the FL element holding the fragment's selected task id, when one is set.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute

import org.xmlpull.v1.XmlSerializer

object ClearTimerTaskIdAttr : Function1<XmlSerializer, Unit> {
    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "taskId")
    }

}
