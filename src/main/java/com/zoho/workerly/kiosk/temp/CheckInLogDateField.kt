/*
 * Writes val="logDate" on the check-in FL element carrying the chosen job date.
 */
package com.zoho.workerly.kiosk.temp

import com.zoho.workerly.kiosk.utils.attribute
import org.xmlpull.v1.XmlSerializer

internal object CheckInLogDateField : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        serializer.attribute("val", "logDate")
    }
}
