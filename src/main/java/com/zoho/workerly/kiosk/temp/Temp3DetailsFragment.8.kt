package com.zoho.workerly.kiosk.temp

import android.app.Dialog
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.TaskJsonArray
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.MToast
import com.zoho.workerly.kiosk.utils.Utils
import kotlinx.coroutines.Job
import java.io.File

class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener  {

    lateinit var binding: FragmentTempDetailsBinding

    var inActivityTrackingTimer: Job? = null

    var remarkNote: String = Constants.EMPTY
    private lateinit var bigData: TempDetailsForKioskModel

    var selectedTaskId: String = Constants.EMPTY
    /**
     * Set only by chooseTaskClicked, when a job with at least one task is clicked.
     */
    lateinit var selectedJobTaskArray: Array<TaskJsonArray>
    lateinit var selectedJobId: String
    var kioskKey: String = Constants.EMPTY

    override fun onTaskItemClickFunctionality(jobId: String, taskArray: Array<TaskJsonArray>?) {
        // Clears any task chosen for a previous job so it is not reused.
        this.selectedTaskId = Constants.EMPTY
        Log.v("goodiegoo", "inside onTaskItemClickFunctionality :: " + jobId + " :: " + taskArray?.size)

        // A null or empty task array means a plain check-in with no task to choose.
        if (taskArray != null && taskArray.isNotEmpty()) {
            binding.yetToCheckInInclude.checkInButton.visibility = View.VISIBLE
            binding.yetToCheckInInclude.checkInButton.text = getString(R.string.add_task)
            chooseTaskClicked(taskArray, jobId)
        } else {
            binding.yetToCheckInInclude.checkInButton.visibility = View.VISIBLE
            binding.yetToCheckInInclude.checkInButton.text =
                getString(R.string.check_in_txt)
        }
    }

    private fun chooseTaskClicked(taskArray: Array<TaskJsonArray>, jobId: String) {
        this.selectedJobId = jobId
        this.selectedJobTaskArray = taskArray
    }

    /**
     * Requires selectedJobTaskArray to have been set by onTaskItemClickFunctionality, or the
     * lateinit access throws.
     */
    fun taskCheckIn() {
        // The inactivity timer is stopped while the non-cancelable dialog is open, so only its two
        // buttons can close it.
        stop30SecondsTimerToExit()
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.task_dialog)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)

        val radioGroup = dialog.findViewById<View>(R.id.radio_group) as RadioGroup
        radioGroup.orientation = LinearLayout.VERTICAL
        // Each task gets a radio button whose id is its index in the task array
        selectedJobTaskArray.forEachIndexed { index, s ->
            val radioButton = RadioButton(requireContext())
            radioButton.typeface = ResourcesCompat.getFont(
                requireActivity(),
                R.font.zoho_puvi_regular
            )
            // Converts 8dp to pixels; at a density of 2.0 this gives 16px of top and bottom
            // padding.
            val paddingPixels = (8 * requireContext().resources.displayMetrics.density).toInt()
            radioButton.setPadding(0, paddingPixels, 0, paddingPixels)
            radioButton.gravity = Gravity.CENTER_VERTICAL
            // The id is the task's index in selectedJobTaskArray, which the confirm handler relies
            // on to look the task up.
            radioButton.id = index
            radioButton.text = s.name
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            radioButton.layoutParams = layoutParams
            radioGroup.addView(radioButton)

        }

        val button2 = dialog.findViewById<Button>(R.id.rightButton)
        button2.setOnClickListener {
            val selectedId = radioGroup.checkedRadioButtonId
            if (selectedId != -1) {
                // Radio button ids are their task indexes, so the checked id indexes
                // selectedJobTaskArray directly; -1 means nothing is checked, and the dialog stays
                // open with a toast.
                selectedTaskId = selectedJobTaskArray[selectedId].id
                binding.yetToCheckInInclude.checkInButton.visibility = View.GONE
                dialog.dismiss()
                checkInFunction()
            } else {
                Toast.makeText(requireContext(), "Kindly choose a Task to check in", Toast.LENGTH_LONG).show()
            }
        }
        val button1 = dialog.findViewById<Button>(R.id.leftButton)
        button1.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Both remark buttons show the "added" icon whenever remarkNote holds any text.
     */
    private fun remarksIcon() {
        if (remarkNote.isNotEmpty()) {
            binding.addRemarksImageButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_remarks_added,
                    null
                )
            )
            binding.pauseResumeStopInclude.taskAddRemarksImageButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_remarks_added,
                    null
                )
            )
        } else {
            binding.addRemarksImageButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_icons_add_remarks,
                    null
                )
            )
            binding.pauseResumeStopInclude.taskAddRemarksImageButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_icons_add_remarks,
                    null
                )
            )
        }
    }

    private fun makeTheApiCall() {
        // Only the first job of the first kiosk decides between a day-rate submission and a
        // started check-in.
        if (bigData.kiosk[0].jobs[0].dayRate) {
            if (Utils.isFaceRecognitionEnabled(WorkerlyKioskDelegate.alwaysPreference) ==
                Constants.TRUE
            ) {
                // The timer is stopped while the camera is open and reset when a photo is taken or
                // the camera is closed.
                stop30SecondsTimerToExit()
                CameraDialog.init(
                    fragmentManager, Utils.getCameraTimer(WorkerlyKioskDelegate.alwaysPreference),
                    object : AfterCameraInterface {
                        override fun onPhotoCaptured(tempImage: File) {
                            resetInActivityTrackingTimer()
                            submitDayRate(tempImage)
                        }

                        override fun onClosed() {
                            resetInActivityTrackingTimer()
                        }
                    },
                    requireActivity(),
                    kioskKey
                )
            } else submitDayRate()
        } else {
            checkIn("start")
        }
    }

    private fun getOutputDirectory(): File {
        // Uses the app-named folder on the first external media dir, creating it if needed.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(
                it, resources.getString(R.string.app_name)
            ).apply { mkdirs() }
        }

        // Falls back to internal filesDir when there is no external media dir or the folder could
        // not be created.
        return if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir
    }

    private fun gettempdetailsforkiosk(enteredText: String) {
        val getActivity = activity

        if (getActivity != null) {
            val codeIAMClientSDK = IAMClientSDK.getInstance(getActivity)

            codeIAMClientSDK.getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {
                }

                override fun onTokenFetchComplete(token1: IAMToken?) {
                    // Throws if no zgid is stored in preferences.
                    MLog.justChecking("HELLO" + Utils.getZgid(WorkerlyKioskDelegate.alwaysPreference)!!)
                    viewModel.getTempDetailsForKioskModel(
                        Utils.getHeaderUserAgent(requireActivity()),
                        Constants.AUTHORIZATION_PREFIX + token1?.token,
                        Utils.getZgid(WorkerlyKioskDelegate.alwaysPreference)!!,
                        enteredText
                    )

                    // The observer is bound to the activity's lifecycle; each emitted value
                    // replaces bigData and reruns theMain.
                    viewModel.tempDetailsReponse.observe(requireActivity(), androidx.lifecycle.Observer {
                        bigData = it
                        theMain()
                    })

                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {//when it's an error this will be called

                }
            })
        } else {
            MLog.justChecking("activity is null pa")
        }
    }

    private fun theMain() {

        val alwaysPreference = Utils.alwaysSharedPreference()

        // An inactive kiosk is checked before the temp's status, and both before any job is looked
        // at.
        if (bigData.kiosk[0].isKioskActive == Constants.FALSE) {
            MToast.alert(requireActivity(), R.string.kioskInactive)
        } else if (bigData.kiosk[0].status != Constants.ACTIVE) {
            MToast.alert(requireActivity(), R.string.tempDisabled)
            noJobPa(true)
        } else if (bigData.kiosk[0].jobs.isNotEmpty()) {

            for (i in 0 until bigData.kiosk[0].jobs.size) {
                for (j in 0 until bigData.kiosk[0].jobs[i].shiftInfo.size) {
                    // The first started or paused shift is shown; a single finished shift means no job
                    if (
                        !bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("started", true)
                        && !bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("paused", true)
                    ) {
                        // A finished shift means "no job" only when it is the sole shift of the
                        // sole job; otherwise it is skipped and the search continues.
                        if (
                            (bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("stopped", true)
                                    || bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("alreadyLogged", true)
                                    || bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("alreadySubmitted", true))
                            && i == 0
                            && j == 0
                            && bigData.kiosk[0].jobs.size == 1
                            && bigData.kiosk[0].jobs[0].shiftInfo.size == 1
                        ) {
                            noJobPa()
                            return
                        }
                        continue
                    }

                    // With shift remarks on, the task-level remarks button is used when the job
                    // has timesheetTaskInfo, and the job-level one otherwise.
                    if (Utils.isShiftRemarksEnabled(alwaysPreference)
                            ?.toBoolean() == true
                    ) {
                        if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null) {
                            binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                                View.VISIBLE
                            binding.addRemarksImageButton.visibility =
                                View.GONE
                        } else {
                            binding.pauseResumeStopInclude.taskNameConstraintLayout.visibility =
                                View.GONE
                            binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                                View.GONE
                            binding.addRemarksImageButton.visibility = View.VISIBLE
                        }
                    } else {
                        binding.addRemarksImageButton.visibility = View.GONE
                        binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                            View.GONE
                    }
                    // The first started or paused shift found wins, and the return ignores any
                    // later shifts.
                    secondLayoutPa(i, j)
                    return
                }
            }

        } else
            noJobPa()

        // Reached only when no started or paused shift was shown.
        if (viewModel.jobData.value != null && viewModel.jobData.value!!.isEmpty()) {
            noJobPa()
        }
    }

}
