package com.zoho.workerly.kiosk.temp

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {

    lateinit var binding: FragmentTempDetailsBinding
    private lateinit var bigData: TempDetailsForKioskModel
    private var shouldAutoClose = false

    private fun decideScreenAndPopulateData() {
        // Branch order matters: an inactive kiosk signs out before status or jobs are looked at,
        // and a non-active status shows the empty screen even when jobs exist. Every branch reads
        // kiosk[0], so bigData must be set and hold at least one kiosk entry.
        when {
            bigData.kiosk[0].isKioskActive == Constants.FALSE -> {
                Utils.addEvent(ZAEvents.TempDetails.kioskInactive)
                MLog.justChecking("#forcing 3")
                (activity as Temp0Activity).mainSignOut(
                    requireView(),
                    R.id.action_tempDetailsFragment_to_portalFragment, true
                )
            }

            bigData.kiosk[0].status != Constants.ACTIVE -> {
                MLog.justChecking("algorithm mt :: 1")
                Utils.addEvent(ZAEvents.TempDetails.noJobs)
                // With isJob false neither branch in noJobPa sets the image or text, so the empty
                // layout shows whatever it already holds.
                noJobPa(false)
            }

            bigData.kiosk[0].jobs.size == 0 -> {
                MLog.justChecking("algorithm mt :: 1")
                Utils.addEvent(ZAEvents.TempDetails.noJobs)
                noJobPa(true)
            }

            else -> {
                // Jobs and their shifts are scanned in order, and the first started or paused
                // shift ends the scan, so later shifts are never checked.
                for (i in 0 until bigData.kiosk[0].jobs.size) {
                    val length = bigData.kiosk[0].jobs[i].shiftInfo.size
                    for (j in 0 until length) {
                        if (
                            (((bigData.kiosk[0].jobs[i].dayRate)
                                    && bigData.kiosk[0].jobs[i].shiftInfo[j].dayChargeType == "Half Day"))
                        ) {
                        }
                        // States are matched ignoring case, so "Started" and "STARTED" also count.
                        if ((bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals(
                                "started",
                                true
                            ))
                            || bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("paused", true)
                        ) {

                            val shiftRemarksEnabled =
                                Utils.isShiftRemarksEnabled(WorkerlyKioskDelegate.alwaysPreference)
                            // With remarks enabled, the task-level button shows when the job has
                            // timesheet task info and the general button otherwise. With remarks
                            // disabled, both are hidden.
                            if (shiftRemarksEnabled != null
                                && Utils.isShiftRemarksEnabled(
                                    WorkerlyKioskDelegate.alwaysPreference
                                )?.toBoolean() == true
                            ) {
                                if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null) {
                                    binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                                        View.VISIBLE
                                    binding.addRemarksImageButton.visibility = View.GONE
                                } else {
                                    binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                                        View.GONE
                                    binding.addRemarksImageButton.visibility = View.VISIBLE
                                }

                            } else {
                                binding.addRemarksImageButton.visibility = View.GONE
                                binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                                    View.GONE
                            }

                            Utils.addEvent(ZAEvents.TempDetails.secondLayoutInitiation)
                            secondLayoutPa(i, j)
                            return
                        }

                        if (
                            (((bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals(
                                "stopped",
                                true
                            ))
                                    || bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals(
                                "alreadyLogged",
                                true
                            )
                                    || bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals(
                                "alreadySubmitted",
                                true
                            )
                                    || bigData.kiosk[0].jobs[i].shiftInfo[j].dayChargeType.equals(
                                "Full Day",
                                true
                            )))
                        ) {
                            // The all-day and task-list test reads the first job whatever i is,
                            // while the entries below read job i.
                            if (bigData.kiosk[0].jobs[0].allDay == "true" && bigData.kiosk[0].jobs[0].taskArray?.isNotEmpty() == true) {
                                // Two or more entries led by a half day end the day. A single
                                // half-day entry moves on to the next shift.
                                if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null && bigData.kiosk[0].jobs[i].timesheetTaskInfo?.size!! >= 2 && bigData.kiosk[0].jobs[i].timesheetTaskInfo!![0].dayChargeType == "Half Day"
                                ) { // half day logged first with further entries after it
                                    Utils.addEvent(ZAEvents.TempDetails.noJobs)
                                    noJobPa(isDoneForTheDay = true)
                                    return
                                } else if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null && bigData.kiosk[0].jobs[i].timesheetTaskInfo?.size!! == 1 && bigData.kiosk[0].jobs[i].timesheetTaskInfo!![0].dayChargeType == "Half Day"
                                ) {
                                    continue
                                } else {
                                    // Without the half-day pattern, a day-rate job counts as done
                                    // for the day, and any other job moves on.
                                    if (bigData.kiosk[0].jobs[i].dayRate) {
                                        Utils.addEvent(ZAEvents.TempDetails.noJobs)
                                        noJobPa(isDoneForTheDay = true)
                                        return
                                    } else continue
                                }
                            } else if (i == 0 && j == 0) {
                                // all done for the day
                                if (bigData.kiosk[0].jobs.size == 1 && bigData.kiosk[0].jobs[0].shiftInfo.size == 1) {
                                    Utils.addEvent(ZAEvents.TempDetails.noJobs)
                                    noJobPa(isDoneForTheDay = true)
                                    return
                                }
                            }
                            continue
                        }
                    }
                }
                // When the scan finds nothing, the empty screen appears only if jobData holds an
                // empty list. A null or non-empty value leaves the screen as it is.
                if (viewModel.jobData.value != null && viewModel.jobData.value!!.isEmpty()) {
                    MLog.justChecking("algorithm mt :: 2222")
                    Utils.addEvent(ZAEvents.TempDetails.noJobs)
                    noJobPa()
                }
            }
        }

    }


    private fun noJobPa(isJob: Boolean = true, isDoneForTheDay: Boolean = false) {
        // Both content layouts are hidden before the empty layout is shown, so only one of the
        // three is visible.
        shouldAutoClose = true
        binding.pauseResumeStopRelativeLayout.visibility = android.view.View.GONE
        binding.yetToRelativeLayout.visibility = android.view.View.GONE
        when {

            isJob && isDoneForTheDay -> {
                binding.emptyImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.ic_submitted_jobs
                    )
                )
                binding.emptyTextView.setText(R.string.allJobsDoneToday)
            }

            isJob && !isDoneForTheDay -> {
                binding.emptyImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.ic_no_jobs
                    )
                )
                binding.emptyTextView.setText(R.string.noJobsToday)
            }
        }
        binding.emptyRelativeLayout.visibility = android.view.View.VISIBLE

        // wait ten seconds, then continue on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            delay(10000)
            withContext(Dispatchers.Main) {
                showNoJobsOnMain(this@Temp3DetailsFragment)
            }
        }
    }

}
