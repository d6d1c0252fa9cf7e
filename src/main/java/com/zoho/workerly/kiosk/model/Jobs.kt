/*
 * Holds one job as mapped from JSON through Moshi's Json names, and copies it into and out of an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order. That order is three strings, dayRate as an int, a counted shiftInfo array,
 * then timesheetTaskInfo and taskArray, each behind a 0/1 null flag. equals and hashCode compare
 * shiftInfo by content through java.util.Arrays, because a data class compares array properties by
 * reference.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants
import java.util.Arrays
import kotlinx.parcelize.parcelableCreator

data class Jobs(
    @Json(name = "job_id") val jobId: String = Constants.EMPTY,
    @Json(name = "all_day") val allDay: String = Constants.EMPTY,
    val title: String = Constants.EMPTY,
    @Json(name = "day_rate") val dayRate: Boolean = false,
    @Json(name = "shift_info") val shiftInfo: Array<ShiftInfo>,
    @Json(name = "timesheet_task_info") val timesheetTaskInfo: Array<TimesheetTaskInfo>?,
    @Json(name = "task_rates") val taskArray: Array<TaskJsonArray>? = null
) : Parcelable {
    /**
     * Naming the companion CREATOR puts it in the static CREATOR field the Parcelable framework
     * looks up, and lets KioskTempDetailsSuccess call Jobs.createFromParcel directly.
     */
    companion object CREATOR : Parcelable.Creator<Jobs> {
        override fun createFromParcel(parcel: Parcel): Jobs {
            // The !! throws if the slot held a null string; writeToParcel writes these from
            // non-null properties.
            val jobId = parcel.readString()!!
            val allDay = parcel.readString()!!
            val title = parcel.readString()!!
            // Any non-zero int reads back as true; writeToParcel only ever writes 1 or 0.
            val dayRate = parcel.readInt()!=0
            val shiftCount = parcel.readInt()
            // Each ShiftInfo was written bare by its own writeToParcel, with no class name before
            // it, so it is read back through ShiftInfo's own creator.
            val shiftInfo = Array(shiftCount) {
                parcelableCreator<ShiftInfo>().createFromParcel(parcel)
            }
            val timesheetTaskInfoFlag = parcel.readInt()
            // A 0 flag means null, and no count follows. Otherwise the flag is followed by a count
            // and the elements. For example, an empty array is stored as 1, 0 and two elements as
            // 1, 2 plus both elements, so null and empty stay distinct.
            val timesheetTaskInfo = if (timesheetTaskInfoFlag == 0){null}else{
                val timesheetTaskInfoCount = parcel.readInt()
                Array(timesheetTaskInfoCount) {
                    TimesheetTaskInfo.CREATOR.createFromParcel(parcel)
                }
            }
            // Elements are read as-is; a null entry is kept rather than rejected
            val taskArray = if (parcel.readInt() != 0) {
                // These elements were written with writeParcelable, which stores each element's
                // class name, so readParcelable with this class loader is needed to rebuild them.
                Array(parcel.readInt()) { parcel.readParcelable<TaskJsonArray>(Jobs::class.java.classLoader) } as Array<TaskJsonArray>
            } else null
            return Jobs(
                jobId = jobId,
                allDay = allDay,
                title = title,
                dayRate = dayRate,
                shiftInfo = shiftInfo,
                timesheetTaskInfo =timesheetTaskInfo,
                taskArray = taskArray
            )
        }

        override fun newArray(size: Int): Array<Jobs?> {
            return arrayOfNulls(size)
        }
    }
    
    /**
     * Any new field must be added here and in createFromParcel at the same position; otherwise
     * every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.jobId)
        parcel.writeString(this.allDay)
        parcel.writeString(this.title)
        parcel.writeInt(if (this.dayRate) 1 else 0)
        parcel.writeInt(this.shiftInfo.size)
        this.shiftInfo.forEach {
            it.writeToParcel(parcel,flags)
        }
        if (this.timesheetTaskInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(this.timesheetTaskInfo.size)
            this.timesheetTaskInfo.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (taskArray == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(taskArray.size)
            taskArray.forEach { parcel.writeParcelable(it, flags) }
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }

    // timesheetTaskInfo and taskArray take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Jobs
        if (jobId != other.jobId) return false
        if (allDay != other.allDay) return false
        if (title != other.title) return false
        if (dayRate != other.dayRate) return false
        // Arrays.equals compares element by element using ShiftInfo.equals, so two Jobs with
        // separately built but equal shift arrays are equal.
        if (!Arrays.equals(shiftInfo, other.shiftInfo)) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same five fields equals compares, combined with the usual 31 multiplier, so
        // equal Jobs always get equal hash codes.
        var result = jobId.hashCode()
        result = 31 * result + allDay.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + dayRate.hashCode()
        result = 31 * result + Arrays.hashCode(shiftInfo)
        return result
    }
}
