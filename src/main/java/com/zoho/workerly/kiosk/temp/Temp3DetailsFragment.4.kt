package com.zoho.workerly.kiosk.temp

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.DialogAddNoteBinding
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.utils.Constants.EMPTY
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.date
import com.zoho.workerly.kiosk.utils.Utils.determineDate
import com.zoho.workerly.kiosk.utils.Utils.displayHoursAndMinutesRoundedOff
import com.zoho.workerly.kiosk.utils.Utils.interchageDateFormat
import com.zoho.workerly.kiosk.utils.Utils.takeAwaySecondsDateFormat
import java.util.Date

class Temp3DetailsFragment : Fragment(),Temp3DetailsRecyclerAdapterTWO.EventListener {
    lateinit var binding: FragmentTempDetailsBinding
    private var remarkNote: String? = null
    var selectedTaskId = EMPTY
    /**
     * Inflated once and reused by the single lazily built dialog, so text and listeners carry over
     * between openings.
     */
    private val alertBinding by lazy {
        DialogAddNoteBinding.inflate(layoutInflater)
    }
    private val noteDialog by lazy {
        val alert = AlertDialog.Builder(requireContext())
        alert.setView(alertBinding.root)
        Utils.setSecureTransition(alert)
        Utils.setDialogProperty(alert)
        alert.create()
    }
    private lateinit var bigData: TempDetailsForKioskModel

    /**
     * Shows the checked-in layout for one shift. Assumes bigData.kiosk has at least one entry and
     * that jobIndex and shiftIndex are in range; otherwise indexing throws.
     */
    private fun secondLayoutPa(jobIndex: Int, shiftIndex: Int) {
        binding.yetToRelativeLayout.visibility = View.GONE
        binding.pauseResumeStopRelativeLayout.visibility = View.VISIBLE
        binding.emptyRelativeLayout.visibility = View.GONE

        val shiftInfo = bigData.kiosk[0].jobs[jobIndex].shiftInfo[shiftIndex]
        val jobTitle = bigData.kiosk[0].jobs[jobIndex].title
        val timesheetTaskInfo = bigData.kiosk[0].jobs[jobIndex].timesheetTaskInfo
        MLog.justChecking("dataCOME1 :: $jobIndex$shiftIndex :: ${bigData.kiosk[0].jobs[jobIndex].shiftInfo[shiftIndex].checkInTime}")
        MLog.justChecking("dataCOME2 :: $jobIndex$shiftIndex :: ${bigData.kiosk[0].jobs[jobIndex].shiftInfo[shiftIndex].timesheetId}")
        MLog.justChecking("dataCOME3 :: $jobIndex$shiftIndex :: ${bigData.kiosk[0].jobs[jobIndex].shiftInfo[shiftIndex].checkInDate}")
        val checkedInTime = shiftInfo.checkInTime
        val checkedInDate = shiftInfo.checkInDate
        val shiftDate = "${takeAwaySecondsDateFormat(shiftInfo.shiftStartTime)} - ${takeAwaySecondsDateFormat(shiftInfo.shiftEndTime)}"
        var taskId = EMPTY
        var taskName = EMPTY
        var tlogTaskId = EMPTY
        var remark = EMPTY
        if (timesheetTaskInfo != null) {
            // The last task whose timer is still running becomes the selected task
            timesheetTaskInfo.forEach { task ->
                if (!task.isTimerStopped) {
                    taskId = task.taskId
                    remark = task.noteContent
                    taskName = task.taskName
                    tlogTaskId = task.timeLogTaskId
                }
            }
            binding.pauseResumeStopInclude.taskNameConstraintLayout.visibility = View.VISIBLE
        } else {
            binding.pauseResumeStopInclude.taskNameConstraintLayout.visibility = View.GONE
        }

        val jobId = bigData.kiosk[0].jobs[jobIndex].jobId
        val convertedDate  = interchageDateFormat(shiftInfo.date)
        val id = bigData.kiosk[0].id
        val tempId = bigData.kiosk[0].tempId
        var timesheetId = shiftInfo.timesheetId
        // Uses the running task's note when task info exists. Falls back to the shift's remarks
        // only when timesheetTaskInfo is null or the chosen note is null.
        val remarks = timesheetTaskInfo?.let { remark } ?: shiftInfo.remarks

        val itemModelNeeded = ItemModel(selectedJobName = jobTitle, shiftStartEndTime = shiftDate, jobId = jobId, shiftDate = convertedDate, id = id,
                performAction = true, tempKioskId = tempId, remarks = remarks,
                timesheetId = timesheetId, jobAddress = null, selectedTaskName = taskName, selectedTaskId = taskId, timeLogTaskId = tlogTaskId)
        selectedViewModel = itemModelNeeded

        // This is the first entry's taskId, not the running task picked above. A null or empty
        // list gives EMPTY.
        selectedTaskId = timesheetTaskInfo?.let { if (timesheetTaskInfo.isNotEmpty()) timesheetTaskInfo[0].taskId else EMPTY } ?: EMPTY

        // The stored offset is added to the device clock. The result is only logged here.
        val realTimeWithAlways = Utils.getWhatIsTheDifference(WorkerlyKioskDelegate.alwaysPreference) + System.currentTimeMillis()
        remarkNote = selectedViewModel.remarks
        val reallyNeededDate  = Date(realTimeWithAlways)
        MLog.justChecking("current Date :: $reallyNeededDate")

        // The shift date is appended only when the job has exactly two shifts, so they can be told
        // apart.
        val finalShiftDate = if (bigData.kiosk[0].jobs[jobIndex].shiftInfo.size == 2)
            "$shiftDate ${determineDate(shiftInfo.date, true)}" else shiftDate

        MLog.justChecking("##Saas :: $finalShiftDate :: $shiftDate :: ${bigData.kiosk[0].jobs[jobIndex].shiftInfo.size}")

        // When both shift times format to empty, shiftDate is just " - ", so only the job title is
        // shown.
        binding.pauseResumeStopInclude.jobDetailsTextView.text =
            if (shiftDate != " - ") "$jobTitle | $finalShiftDate" else jobTitle

        binding.pauseResumeStopInclude.taskNameTextView.text = selectedViewModel.selectedTaskName

        binding.pauseResumeStopInclude.checkedInTimeTextView.text = takeAwaySecondsDateFormat(checkedInTime)
        binding.pauseResumeStopInclude.nowDateTextView.text = date
        binding.pauseResumeStopInclude.checkInDateTextView.text = determineDate(checkedInDate, false)

        remarkNote = timesheetTaskInfo?.let { remark } ?: shiftInfo.remarks

        // State is matched ignoring case. Any state other than started or paused leaves the layout
        // as it was.
        if (shiftInfo.state.equals("started", true)) {
            // The host must be a Temp0Activity; the status-bar cast below throws otherwise.
            Utils.addEvent(ZAEvents.TempDetails.secondLayoutStarted)
            binding.pauseResumeStopInclude.breakButton.text = getString(R.string.breakText)
            binding.rootLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.gradient_background_checked_in, null)
            (activity as Temp0Activity).updateStatusBarColor(ResourcesCompat.getColor(resources, R.color.checkInGreen, null))
            // With no current work time, the button and background still change, but timers and
            // labels are not refreshed.
            if (shiftInfo.currentTimeOnWork != EMPTY) {
                startTimer(binding.pauseResumeStopInclude.workBreakTimeTextView, shiftInfo.currentTimeOnWork, true)
                startTimer(binding.pauseResumeStopInclude.totalWorkedTimeTextView, shiftInfo.totalTimeOnWorks, isSecondsNeeded = false)
                binding.pauseResumeStopInclude.totalBreakTimeTextView.text = displayHoursAndMinutesRoundedOff(shiftInfo.totalTimeOnBreaks)
                binding.pauseResumeStopInclude.workBreakTimeTextTextView.text = "Work Time"
                binding.pauseResumeStopInclude.workBreakIconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_icons_job_icon, null))
                binding.pauseResumeStopInclude.breakButton.backgroundTintList = ResourcesCompat.getColorStateList(resources, R.color.amber_color_selector, null)
            }
        } else if (shiftInfo.state.equals("paused", true)) {
            Utils.addEvent(ZAEvents.TempDetails.secondLayoutPaused)
            binding.pauseResumeStopInclude.breakButton.text = getString(R.string.resumeText)
            binding.rootLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.gradient_background_break, null)
            (activity as Temp0Activity).updateStatusBarColor(ResourcesCompat.getColor(resources, R.color.breakAmber, null))
            // Mirror of the started branch, with the work and break roles swapped.
            if (shiftInfo.currentTimeOnBreak != EMPTY) {
                startTimer(binding.pauseResumeStopInclude.workBreakTimeTextView, shiftInfo.currentTimeOnBreak, true)
                startTimer(binding.pauseResumeStopInclude.totalBreakTimeTextView, shiftInfo.totalTimeOnBreaks, isSecondsNeeded = false)
                binding.pauseResumeStopInclude.totalWorkedTimeTextView.text = displayHoursAndMinutesRoundedOff(shiftInfo.totalTimeOnWorks)
                binding.pauseResumeStopInclude.workBreakTimeTextTextView.text = "Break Time"
                binding.pauseResumeStopInclude.workBreakIconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_icons_break_icon, null))
                binding.pauseResumeStopInclude.breakButton.backgroundTintList = ResourcesCompat.getColorStateList(resources, R.color.green_color_selector, null)
            }
        }
    }



    /**
     * Each call reattaches the listeners on the same dialog, replacing the previous ones. The
     * field is refilled from remarkNote with the cursor at the end.
     */
    private fun addRemarksDialog() {
        noteDialog.show()
        if (activity != null)
            Utils.showKeyboard(requireActivity())
        // Fires for the cancel button and the back key, so both reset the inactivity timer. A
        // successful save goes through addNoteAction instead.
        noteDialog.setOnCancelListener {
            resetInActivityTrackingTimer()
        }

        alertBinding.apply {
            portalNameEditText.setText(remarkNote)
            portalNameEditText.setSelection(portalNameEditText.text.toString().length)

            saveButton.setOnClickListener {
                // The limit is strict: exactly 2000 characters is rejected. An empty note is saved
                // like any other.
                if (portalNameEditText.text.toString().length < 2000)
                {
                    if (portalNameEditText.text.toString().isNotEmpty()) {
                        Utils.addEvent(ZAEvents.TempDetails.addNoteSave)
                        addNoteAction(alertBinding, noteDialog)
                    } else {
                        Utils.addEvent(ZAEvents.TempDetails.addNoteSave)
                        addNoteAction(alertBinding, noteDialog)
                    }
                    remarksIcon()
                }
                else {
                    Toast.makeText(requireContext(), "Remarks should be less than 2000 characters", Toast.LENGTH_LONG).show()
                }
            }

            cancelButton.setOnClickListener {
                Utils.addEvent(ZAEvents.TempDetails.addNoteCancel)
                remarksIcon()
                noteDialog.cancel()
            }
        }
        // Set after show(), and only blocks outside touches; back still cancels.
        noteDialog.setCanceledOnTouchOutside(false)
    }

}
