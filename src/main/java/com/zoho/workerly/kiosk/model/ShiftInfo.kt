/*
 * Holds one shift's schedule, time totals, check-in and timesheet details, all kept as strings.
 * Moshi's @Json names map the snake_case keys onto these properties, and properties without @Json
 * match their own names. Every property defaults to Constants.EMPTY, so a ShiftInfo can be built
 * from only the fields at hand.
 */
package com.zoho.workerly.kiosk.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.zoho.workerly.kiosk.utils.Constants
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftInfo(
    @Json(name = "shift_end_time")
    val shiftEndTime: String = Constants.EMPTY,
    val date: String = Constants.EMPTY,
    val hours: String = Constants.EMPTY,
    @Json(name = "ts_schedule_id")
    val tsScheduleId: String = Constants.EMPTY,
    @Json(name = "ts_schedule_relation_id")
    val tsScheduleRelationId: String = Constants.EMPTY,
    @Json(name = "shift_start_time")
    val shiftStartTime: String = Constants.EMPTY,
    @Json(name = "day_charge_type")
    val dayChargeType: String = Constants.EMPTY,
    @Json(name = "total_time_on_works")
    val totalTimeOnWorks: String = Constants.EMPTY,
    @Json(name = "total_time_on_breaks")
    val totalTimeOnBreaks: String = Constants.EMPTY,
    @Json(name = "current_time_on_work")
    val currentTimeOnWork: String = Constants.EMPTY,
    @Json(name = "current_time_on_break")
    val currentTimeOnBreak: String = Constants.EMPTY,
    @Json(name = "checked_in_time")
    val checkInTime: String = Constants.EMPTY,
    @Json(name = "checked_in_date")
    val checkInDate: String = Constants.EMPTY,
    @Json(name = "timesheet_id")
    val timesheetId: String = Constants.EMPTY,
    val remarks: String = Constants.EMPTY,
    val state: String = Constants.EMPTY
) : Parcelable
