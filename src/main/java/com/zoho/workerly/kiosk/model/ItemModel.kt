/*
 * Holds one kiosk job row: its title, one or two shifts with their timings, dates and states,
 * timesheet totals, remarks, a task list and the current UI selection. Equality and hashing are
 * written by hand so that the task array is compared by its contents, not by reference. Both
 * methods cover the same fields, so items that are equal also hash equal.
 */
package com.zoho.workerly.kiosk.model

import com.zoho.workerly.kiosk.utils.Constants

/**
 * taskArray has no default, so every construction must pass it, even as null. The other fields
 * default to Constants.EMPTY, true, false or 1.
 */
data class ItemModel(
    var jobTitle : String = Constants.EMPTY,
    val jobShiftTiming : String = Constants.EMPTY,
    val jobShiftTimingTwo : String = Constants.EMPTY,
    val jobId : String = Constants.EMPTY,
    val jobDate : String = Constants.EMPTY,
    val jobTwoDate : String = Constants.EMPTY,
    val id: String = Constants.EMPTY,
    val isOneShift : Boolean = true,
    val tempId : String = Constants.EMPTY,
    val totalTimeWorked : String = Constants.EMPTY,
    val totalTimeInBreak : String = Constants.EMPTY,
    val remarks : String = Constants.EMPTY,
    val timesheetId : String = Constants.EMPTY,
    val shiftOneState : String = Constants.EMPTY,
    val shiftTwoState : String = Constants.EMPTY,
    var dayRate : Boolean = false,
    var selectedTextViewPosition: Int = 1,
    val taskArray: Array<TaskJsonArray>?,
    var selectedTaskName: String = Constants.EMPTY,
    var selectedTaskId: String = Constants.EMPTY,
    var selectedTimelogTaskId: String = Constants.EMPTY
) {
    // The selected task fields are not part of equality or the hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so comparing with null returns false.
        if (javaClass != other?.javaClass) return false

        other as ItemModel

        if (jobTitle != other.jobTitle) return false
        if (jobShiftTiming != other.jobShiftTiming) return false
        if (jobShiftTimingTwo != other.jobShiftTimingTwo) return false
        if (jobId != other.jobId) return false
        if (jobDate != other.jobDate) return false
        if (jobTwoDate != other.jobTwoDate) return false
        if (id != other.id) return false
        if (isOneShift != other.isOneShift) return false
        if (tempId != other.tempId) return false
        if (totalTimeWorked != other.totalTimeWorked) return false
        if (totalTimeInBreak != other.totalTimeInBreak) return false
        if (remarks != other.remarks) return false
        if (timesheetId != other.timesheetId) return false
        if (shiftOneState != other.shiftOneState) return false
        if (shiftTwoState != other.shiftTwoState) return false
        if (dayRate != other.dayRate) return false
        if (selectedTextViewPosition != other.selectedTextViewPosition) return false
        // Both arrays null counts as equal, but only one of them null does not. Otherwise the
        // arrays are compared element by element with TaskJsonArray's equals.
        if (!taskArray.contentEquals(other.taskArray)) return false

        return true
    }

    /**
     * jobTitle, dayRate and selectedTextViewPosition are var yet hashed, so changing them while
     * the item sits in a hash set or is a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = jobTitle.hashCode()
        result = 31 * result + jobShiftTiming.hashCode()
        result = 31 * result + jobShiftTimingTwo.hashCode()
        result = 31 * result + jobId.hashCode()
        result = 31 * result + jobDate.hashCode()
        result = 31 * result + jobTwoDate.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isOneShift.hashCode()
        result = 31 * result + tempId.hashCode()
        result = 31 * result + totalTimeWorked.hashCode()
        result = 31 * result + totalTimeInBreak.hashCode()
        result = 31 * result + remarks.hashCode()
        result = 31 * result + timesheetId.hashCode()
        result = 31 * result + shiftOneState.hashCode()
        result = 31 * result + shiftTwoState.hashCode()
        result = 31 * result + dayRate.hashCode()
        // The Int is added as its own hash; for example, a result of 2 and position 1 give 31*2+1
        // = 63.
        result = 31 * result + selectedTextViewPosition
        // A null taskArray adds 0.
        result = 31 * result + taskArray.contentHashCode()
        return result
    }
}
