/*
 * Describes one timesheet task entry, mapped from JSON by Moshi through the annotated names and
 * carried between Android components as a Parcelable. writeToParcel and createFromParcel must list
 * the fields in the same order, because parcel reads are positional and a mismatch would assign
 * values to the wrong properties.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants

data class TimesheetTaskInfo(
    @Json(name = "timeLogTaskId")
    val timeLogTaskId: String = Constants.EMPTY,
    @Json(name = "taskName")
    val taskName: String = Constants.EMPTY,
    @Json(name = "taskId")
    val taskId: String = Constants.EMPTY,
    @Json(name = "isTimerStopped")
    val isTimerStopped: Boolean = true,
    @Json(name = "noteContent")
    val noteContent: String = Constants.EMPTY,
    @Json(name = "dayChargeType")
    val dayChargeType: String = Constants.EMPTY
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeLogTaskId)
        parcel.writeString(taskName)
        parcel.writeString(taskId)
        // The Boolean is stored as an int, 1 for true and 0 for false, and read back with any
        // nonzero value meaning true.
        parcel.writeInt(if (isTimerStopped) 1 else 0)
        parcel.writeString(noteContent)
        parcel.writeString(dayChargeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetTaskInfo> {
        override fun createFromParcel(parcel: Parcel): TimesheetTaskInfo {
            // Each readString is asserted with !!, so a null in any string slot throws
            // NullPointerException instead of building the object.
            return TimesheetTaskInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimesheetTaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
