/*
 * Writes the job row: no=1 before any child, then FL elements for the selected job id (JOBID) and
 * temp id (TEMPID), then a TFL time log from ClearTimerTimeLog.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import com.zoho.workerly.kiosk.utils.element

import org.xmlpull.v1.XmlSerializer

class ClearTimerJobFields(private val fragment: Temp3DetailsFragment) : Function1<XmlSerializer, Unit> {

    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("no", "1")
        serializer.element("FL", fragment.selectedViewModel.jobId,ClearTimerJobIdAttr)
        serializer.element("FL", fragment.selectedViewModel.id,ClearTimerTempIdAttr)
        serializer.element("TFL", ClearTimerTimeLog(fragment))
    }
}
