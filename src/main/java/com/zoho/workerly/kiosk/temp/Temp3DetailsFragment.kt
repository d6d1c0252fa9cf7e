/*
 * Shows one temp worker's kiosk record and turns their taps into timesheet requests: check in,
 * pause, resume, stop, day-rate submission and shift remarks. onCreateView loads the
 * TempDetailsForKioskModel argument into Temp3DetailsViewModel, and decideScreenAndPopulateData
 * then shows the no-job panel, the running or paused shift panel, or the job list. Each action
 * builds an XML or JSON payload from selectedViewModel, fetches an IAM token, calls a view-model
 * request and observes a LiveData result that opens a dialog or navigates onward. With face
 * recognition on, CameraDialog captures a photo first. A coroutine countdown, restarted by user
 * activity, calls closeAfterTimer when it expires.
 */
package com.zoho.workerly.kiosk.temp

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.DialogAddNoteBinding
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.DayRateClass
import com.zoho.workerly.kiosk.model.DayRateValues
import com.zoho.workerly.kiosk.model.ErrorResponse
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.model.TaskJsonArray
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.network.Network
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.Constants.AUTHORIZATION_PREFIX
import com.zoho.workerly.kiosk.utils.Constants.EMPTY
import com.zoho.workerly.kiosk.utils.Constants.FALSE
import com.zoho.workerly.kiosk.utils.Constants.TRUE
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.MToast
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.addEvent
import com.zoho.workerly.kiosk.utils.Utils.determineDate
import com.zoho.workerly.kiosk.utils.Utils.displayHoursAndMinutesRoundedOff
import com.zoho.workerly.kiosk.utils.Utils.interchageDateFormat
import com.zoho.workerly.kiosk.utils.Utils.isConnectedOrConnecting
import com.zoho.workerly.kiosk.utils.Utils.isFaceRecognitionEnabled
import com.zoho.workerly.kiosk.utils.Utils.isProgressLoading
import com.zoho.workerly.kiosk.utils.Utils.openProgressDialog
import com.zoho.workerly.kiosk.utils.Utils.takeAwaySecondsDateFormat
import com.zoho.workerly.kiosk.utils.document
import com.zoho.workerly.kiosk.utils.element
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import com.zoho.workerly.kiosk.utils.Utils.cameraTimer
import com.zoho.workerly.kiosk.utils.Utils.isShiftRemarksEnabled
import com.zoho.workerly.kiosk.utils.Utils.whatIsTheDifference
import com.zoho.workerly.kiosk.utils.Utils.zgid

/**
 * Temp details screen. It receives adapter events through
 * Temp3DetailsRecyclerAdapterTWO.EventListener.
 */
// Holds the adapter, the selected job and its tasks, the remark note
// and the in-activity tracking timer.
@RequiresApi(Build.VERSION_CODES.M)
class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {
    /**
     * Task id sent with check-ins and day-rate payloads. onTaskItemClickFunctionality clears it on
     * every row tap, the task picker in taskCheckIn sets it from the chosen radio button, and
     * secondLayoutPa sets it from the first timesheet task entry; generateJson writes it as
     * "taskId".
     */
    var selectedTaskId=Constants.EMPTY
    /**
     * Set only by chooseTaskClicked, so taskCheckIn must run after a row tap that carried a
     * non-empty task array; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var selectedJobTaskArray:Array<TaskJsonArray>
    /**
     * The job row that every payload describes. checkInFunction takes it from the adapter
     * selection and secondLayoutPa builds it for the running shift; checkIn, generateJson,
     * makeClearTimerApi, addNoteAction and observeTempDetailsApi all read it, so it must be
     * assigned before any of them run.
     */
    lateinit var selectedViewModel:ItemModel
    /**
     * Filled from the TEMP_KEY argument; it is handed to CameraDialog.init and put into the
     * success-screen bundle, and stays empty when the argument is missing.
     */
    var kioskKey=Constants.EMPTY


    /**
     * Holds the current countdown Job. It is null only until the first start;
     * stop30SecondsTimerToExit cancels the Job without clearing the field, so after any stop a
     * later resetInActivityTrackingTimer still restarts the countdown.
     */
    private var inActivityTrackingTimer: Job?=null
    /**
     * Created in onResume only when the stored time difference is not -1L; onPause checks
     * isInitialized before stopping it because that branch may never have run.
     */
    private lateinit var timer: Timer
    lateinit var binding: FragmentTempDetailsBinding

    /**
     * Lazily created view model scoped to this fragment; every network call and LiveData result of
     * the screen goes through it.
     */
    internal val viewModel: Temp3DetailsViewModel by lazy {
        ViewModelProvider(this).get(Temp3DetailsViewModel::class.java)
    }

    /**
     * Assigned from the TEMP_DETAILS_RESPONSE argument in onCreateView;
     * decideScreenAndPopulateData reads kiosk[0] straight afterwards, so without that argument the
     * screen throws UninitializedPropertyAccessException.
     */
    private lateinit var bigData: TempDetailsForKioskModel
    lateinit var selectedJobId: String
    private var isReopened = false
    /**
     * Built in initRecyclerView only when viewModel.jobData already holds a list; checkInFunction
     * calls adapter.getSelected(), which needs this property initialised.
     */
    lateinit var adapter:Temp3DetailsRecyclerAdapterTWO
    /**
     * Decoded profile photo. When it is non-null, navigateToActionScreen adds its URI string to
     * the bundle and a tap on the photo opens the enlarged image view.
     */
    private var tempProfileImageBitmap: Bitmap? = null

    val TAG = "Temp3DetailsFragment"
    /**
     * Current remark text. It prefills the note editor, decides the remarks icon in remarksIcon,
     * and is replaced by addNoteAction as soon as the user saves.
     */
    private var remarkNote = Constants.EMPTY

    /**
     * Inflated once with no parent and reused for every opening of the note dialog;
     * addRemarksDialog reassigns the button listeners each time, replacing the previous ones.
     */
    private val alertBinding: DialogAddNoteBinding by lazy {
        DialogAddNoteBinding.bind(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_add_note, null))
    }

    /**
     * Created once around alertBinding.root; showing it again reuses the same window and edit text
     * instead of building a new dialog.
     */
    private val noteDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireActivity()).setView(alertBinding.root).create()
    }
    private var cAmountSV:String = "0"
    private lateinit var viewPortCAmountEV: EditText
    private lateinit var viewPortCRateSV: String


    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

        // Data binding inflation; setting the lifecycle owner and the view model lets layout
        // expressions observe the view model's LiveData.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_temp_details, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Enabled back callback that replaces the default back action with a navigateUp; it is
        // registered with viewLifecycleOwner, so it is removed again when this view is destroyed.
        val pressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MLog.justChecking("PRESSEDDDDDPRESSEDDDDDPRESSEDDDDDPRESSEDDDDD")
                Navigation.findNavController(requireView()).navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, pressedCallback)

        isReopened = false
        // arguments?.get returns null when the argument is absent, and the cast below throws
        // ClassCastException if the stored value is another type.
        val bigOne = arguments?.get(Constants.TEMP_DETAILS_RESPONSE)
        if (bigOne != null) {
            bigData = bigOne as TempDetailsForKioskModel
            viewModel.setData(bigData)
            Utils.addEvent(ZAEvents.TempDetails.tempDataReceived)
            // Only the first job is checked: a day-rate first job relabels the check-in button as
            // submit, matching makeTheApiCall, which also reads jobs[0].dayRate to choose the
            // day-rate path.
            if (bigData.kiosk[0].jobs.isNotEmpty()) {
                if (bigData.kiosk[0].jobs[0].dayRate){
                    binding.yetToCheckInInclude.checkInButton.text = getString(R.string.submit)
                }
            }
        }
        val selectedKey = arguments?.get(Constants.TEMP_KEY)
        if (selectedKey != null) {
            kioskKey=selectedKey as String
        }
        // The progress ring stays visible until the photo arrives, the observer hides it, or
        // onPause hides it.
        binding.imageProgress.visibility=View.VISIBLE
        // Listeners are wired first, then the panel is chosen, then the list adapter is built;
        // initRecyclerView only creates the adapter if viewModel.jobData has a value by this
        // point.
        initViews()
        decideScreenAndPopulateData()
        initRecyclerView()
        // Starting the countdown here makes inActivityTrackingTimer non-null, which every later
        // resetInActivityTrackingTimer call requires before it restarts anything.
        start30SecondsTimerToExit()

        // Taps on the background and on the scrolling panel count as activity and restart the
        // countdown.
        binding.rootLayout.setOnClickListener {
            resetInActivityTrackingTimer()
        }
        binding.pauseResumeStopInclude.scrollLinearLayout.setOnClickListener {
            resetInActivityTrackingTimer()
        }
        // The photo observer is registered only when a network is available; offline, the
        // placeholder stays and the progress ring remains until onPause hides it.
        if (Utils.isConnectedOrConnecting(requireActivity().applicationContext))
        {
            Utils.addEvent(ZAEvents.TempDetails.downloadPhoto)
            // A null bitmap shows the empty avatar, starts downloadPhoto and animates the ring to
            // 98 over 1400 ms; a stored bitmap is shown at once and the photo becomes clickable.
            // The null branch runs only when the LiveData actually holds null, since LiveData does
            // not call observers before a value is set.
            viewModel.tempImageBitmap.observe(viewLifecycleOwner, Observer { tempImage ->
                if (tempImage == null) {
                    binding.dpDup.background = ResourcesCompat.getDrawable(resources,R.drawable.ic_empty_avatar,null)
                    downloadPhoto()
                    ObjectAnimator.ofInt(binding.imageProgress,"progress",98).setDuration(1400).start()
                } else {
                    binding.dp.setImageBitmap(tempImage)
                    binding.dp.visibility=View.VISIBLE
                    binding.imageProgress.visibility=View.GONE
                    // Opens the enlarged image with a shared-element transition named image_big.
                    // The tap does nothing while tempProfileImageBitmap is null, which is the case
                    // when the bitmap came from the view model but photoWork has not run for this
                    // instance.
                    binding.shapeLayout.setOnClickListener {
                        val extras = FragmentNavigatorExtras(binding.dp to "image_big")
                        if(tempProfileImageBitmap!=null) {
                            findNavController().navigate(
                                Temp3DetailsFragmentDirections.actionTempDetailsFragmentToFragmentImageShow(
                                    Utils.getImageUriStringFromBitmap(
                                        requireContext(),
                                        tempProfileImageBitmap!!
                                    )
                                ), extras
                            )
                        }
                    }
                }

            })
        }

        // decideScreenAndPopulateData has already set remarkNote through secondLayoutPa when a
        // shift is running, so the icon reflects existing remarks on first display.
        remarksIcon()

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Log.d(TAG, "onHiddenChanged() called with: hidden = $hidden")
        super.onHiddenChanged(hidden)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Every open dialog is closed when the screen stops, so none of them stays on top of
        // another screen.
        isReopened=true
        Utils.closeAnyDialogs()
    }

    /**
     * Starts the inactivity countdown: after 15000 ms (15 seconds) without a reset, the screen
     * navigates up. The coroutine is not bound to the fragment lifecycle; onDestroyView cancels it.
     */
    private fun start30SecondsTimerToExit() {
        // A fresh IO scope is created on every start; the sleep runs off the main thread and
        // withContext switches to Main so closeAfterTimer runs on the UI thread.
        inActivityTrackingTimer = CoroutineScope(Dispatchers.IO).launch {
            delay(15000)
            withContext(Dispatchers.Main) {
                // Leave the screen once the inactivity delay has passed
                closeAfterTimer(this@Temp3DetailsFragment)
            }
        }
        MLog.justChecking("timer ## ${inActivityTrackingTimer?.isActive} ##  ${inActivityTrackingTimer?.isCancelled}")
    }
    /**
     * Cancels without setting the field to null; see inActivityTrackingTimer for what that means
     * for later resets.
     */
    private fun stop30SecondsTimerToExit() {
        inActivityTrackingTimer?.cancel()
    }


    private var fileObject: File?=null
    /**
     * Set by noJobPa when the screen is showing the empty panel; the close button uses it only to
     * pick which analytics event to log, then clears it.
     */
    private var shouldAutoClose=false

    /**
     * If jobData has no value the adapter is never created; checkInFunction then fails when it
     * calls adapter.getSelected().
     */
    private fun initRecyclerView(){
        viewModel.jobData.value?.let {
                adapter = Temp3DetailsRecyclerAdapterTWO(requireActivity().applicationContext,
                            it,this
                )
                binding.yetToCheckInInclude.recyclerView.adapter=adapter
            // setOnScrollChangeListener on a View exists from API 23, the same level this class
            // requires.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                binding.yetToCheckInInclude.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                    resetInActivityTrackingTimer()
                }
            }
            // with(Utils) brings the afterMeasured extension into scope; the first measurement of
            // the list counts as activity and restarts the countdown.
            with(Utils) {
                binding.yetToCheckInInclude.recyclerView.afterMeasured {
                    resetInActivityTrackingTimer()
                }
            }
            // Borders the list once measured when rows overflow it.
            binding.yetToCheckInInclude.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                AfterMeasuredLayoutListener(binding.yetToCheckInInclude.recyclerView, this))
        }
    }

    /**
     * Picks the panel in a fixed order. An inactive kiosk signs out to the portal; a status other
     * than ACTIVE calls noJobPa(false), which hides both panels and shows the empty layout without
     * changing its image or text; an empty job list shows the no-jobs message. Otherwise every
     * shift of every job is scanned in order.
     */
    private fun decideScreenAndPopulateData() {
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
                noJobPa(false)
            }

            bigData.kiosk[0].jobs.size == 0 -> {
                MLog.justChecking("algorithm mt :: 1")
                Utils.addEvent(ZAEvents.TempDetails.noJobs)
                noJobPa(true)
            }

            else -> {
                for (i in 0 until bigData.kiosk[0].jobs.size) {
                    val length = bigData.kiosk[0].jobs[i].shiftInfo.size
                    for (j in 0 until length) {
                        if (
                            (((bigData.kiosk[0].jobs[i].dayRate)
                                    && bigData.kiosk[0].jobs[i].shiftInfo[j].dayChargeType == "Half Day"))
                        ) {
                        }
                        // The first started or paused shift wins: its remarks buttons are
                        // configured, secondLayoutPa draws the running panel, and the method
                        // returns, so later jobs and shifts are never examined.
                        if ((bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals(
                                "started",
                                true
                            ))
                            || bigData.kiosk[0].jobs[i].shiftInfo[j].state.equals("paused", true)
                        ) {

                            // The preference is a string; only a value whose toBoolean() is true
                            // (case-insensitive "true") shows a remarks button. Jobs with task
                            // entries use the button inside the pause panel, other jobs the
                            // top-level one.
                            val shiftRemarksEnabled =
                                WorkerlyKioskDelegate.alwaysPreference.isShiftRemarksEnabled
                            if (shiftRemarksEnabled != null
                                && WorkerlyKioskDelegate.alwaysPreference.isShiftRemarksEnabled?.toBoolean() == true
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

                        // Finished shifts: stopped, alreadyLogged, alreadySubmitted, or any shift
                        // charged as Full Day. These never open the running panel; they either end
                        // the scan with the done-for-the-day panel or continue to the next shift.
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
                            // All-day jobs with tasks decide from their timesheet entries. For
                            // example, two entries whose first is Half Day end the day; a single
                            // Half Day entry continues the scan, since only half the day is
                            // logged; any other case ends the day for a day-rate job and continues
                            // for others.
                            if (bigData.kiosk[0].jobs[i].allDay == "true" && bigData.kiosk[0].jobs[i].taskArray?.isNotEmpty() == true) {
                                if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null && bigData.kiosk[0].jobs[i].timesheetTaskInfo?.size!! >= 2 && bigData.kiosk[0].jobs[i].timesheetTaskInfo!![0].dayChargeType == "Half Day"
                                ) { // half day logged first with further entries after it
                                    Utils.addEvent(ZAEvents.TempDetails.noJobs)
                                    noJobPa(isDoneForTheDay = true)
                                    return
                                } else if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null && bigData.kiosk[0].jobs[i].timesheetTaskInfo?.size!! == 1 && bigData.kiosk[0].jobs[i].timesheetTaskInfo!![0].dayChargeType == "Half Day"
                                ) {
                                    continue
                                } else {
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
                // After a scan that matched nothing, an existing but empty job list gives the
                // default no-jobs panel; a non-empty list leaves the panels as set so far.
                if (viewModel.jobData.value != null && viewModel.jobData.value!!.isEmpty()) {
                    MLog.justChecking("algorithm mt :: 2222")
                    Utils.addEvent(ZAEvents.TempDetails.noJobs)
                    noJobPa()
                }
            }
        }

    }


    /**
     * Hides both action panels and shows the empty layout; the image and text are replaced only
     * when isJob is true, otherwise the layout's current ones remain. The ten-second close
     * coroutine started below is not stored, so stop30SecondsTimerToExit and onDestroyView do not
     * cancel it.
     */
    private fun noJobPa(isJob: Boolean = true, isDoneForTheDay: Boolean = false) {
        shouldAutoClose = true
        binding.pauseResumeStopRelativeLayout.visibility = View.GONE
        binding.yetToRelativeLayout.visibility = View.GONE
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
        binding.emptyRelativeLayout.visibility = View.VISIBLE

        // wait ten seconds, then continue on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            delay(10000)
            withContext(Dispatchers.Main) {
                closeOnNoJobs(this@Temp3DetailsFragment)
            }
        }
    }

    private fun downloadPhoto() {
        // The token arrives asynchronously; only onTokenFetchComplete issues the download, and a
        // failed fetch only logs an analytics event.
        IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
            override fun onTokenFetchInitiated() {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchInitiated)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchFailed)
            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhoto_IAM_TokenFetchComplete)
                // The authorization header is AUTHORIZATION_PREFIX followed by the token text, and
                // the kiosk record id selects the photo.
                viewModel.downloadPhoto(
                    Utils.getHeaderUserAgent(requireActivity()),
                    Constants.AUTHORIZATION_PREFIX + iamToken?.token,
                    bigData.kiosk[0].id,
                    "android"
                )
                MLog.v(TAG, "id = " + bigData.kiosk[0].id)
                // Registered with the activity as lifecycle owner, so the handler keeps receiving
                // results while the activity lives; each completed fetch, including the one from
                // every onResume, adds another observer.
                viewModel.photoData.observe(
                    requireActivity(),
                    ObserverAdapter(DownloadPhotoResponseHandler(this@Temp3DetailsFragment))
                )
            }
        })
    }

    /**
     * Observer that forwards a non-null body to photoWork and, for a null body, logs an analytics
     * event and hides the progress ring.
     */
    internal class downloadPhotoObserver(private val mFragment: Temp3DetailsFragment) :
        Observer<ResponseBody> {
        override fun onChanged(responseBody: ResponseBody?) {
            if (responseBody != null) {
                mFragment.photoWork(responseBody)
            } else {
                Utils.addEvent(ZAEvents.TempDetails.downloadPhotoObserverOnChangedNullResponseBody)
                mFragment.binding.imageProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the photo response twice: once as UTF-8 text to look for the no-photo marker, and once
     * as raw bytes to decode. The marker check comes first, so a body containing it is never
     * decoded.
     */
    fun photoWork(response: ResponseBody) {
        val source = response.source()
        // request(Long.MAX_VALUE) pulls the whole body into the source buffer, so the clone below
        // can be read as text without consuming the bytes that byteStream() still returns.
        source.request(Long.MAX_VALUE) // request the entire body.
        val buffer = source.buffer

        val responseBodyCopy = buffer.clone().readString(Charset.forName("UTF-8"))

        val byteArrayOutputStream = ByteArrayOutputStream()
        // use closes both streams even if the copy throws.
        response.byteStream().use { inputStream ->
            byteArrayOutputStream.use { outputStream -> inputStream.copyTo(outputStream) }
        }
        val photoBufferBox = byteArrayOutputStream.toByteArray()
        if (responseBodyCopy.contains(Constants.NO_PHOTO_ATTACHED, true)) {
            binding.imageProgress.visibility = View.GONE
            // With no photo on record, tapping the photo area shows a toast instead of opening the
            // enlarged view, and the stored bitmap is cleared so navigateToActionScreen leaves the
            // image out of its bundle.
            binding.shapeLayout.setOnClickListener {
                Toast.makeText(requireContext(), "Photo not attached", Toast.LENGTH_SHORT).show()
            }
            tempProfileImageBitmap = null
        } else if (photoBufferBox?.isNotEmpty() == true) {
            tempProfileImageBitmap =
                BitmapFactory.decodeByteArray(photoBufferBox, 0, photoBufferBox.size)
            // This observer fades the image in over 500 ms and completes the progress ring; the
            // observer from onCreateView also fires on the same value and hides the ring.
            viewModel.tempImageBitmap.observe(this) { bitmap ->
                binding.apply {
                    // Set the bitmap to ImageView
                    dp.setImageBitmap(bitmap)
                    dp.visibility = View.VISIBLE
                    dp.alpha = 0f
                    dp.animate().alpha(1f).setDuration(500).start()
                    ObjectAnimator.ofInt(imageProgress, "progress", 100).setDuration(500)
                        .start()
                }
            }
            // Publishing the bitmap through the view model drives both observers and keeps the
            // image if the view is recreated.
            viewModel.setTempImageBitmap(tempProfileImageBitmap!!)
        }
    }

    private fun initViews() {
        // Logs a different event depending on whether the empty panel was showing, clears
        // shouldAutoClose and leaves the screen.
        binding.closeImageButton.setOnClickListener { view ->
            if (shouldAutoClose) {
                Utils.addEvent(ZAEvents.TempDetails.tempDetailsCloseManual)
            } else {
                Utils.addEvent(ZAEvents.TempDetails.tempDetailsClose)
            }
            shouldAutoClose = false
            Navigation.findNavController(
                view
            ).navigateUp()
        }

        // The button label decides the path: add_task opens the task picker, any other label
        // (check in or submit) goes to checkInFunction.
        binding.yetToCheckInInclude.checkInButton.setOnClickListener {
            Utils.addEvent(ZAEvents.TempDetails.checkInClicked)
            resetInActivityTrackingTimer()
            if ((it as Button).text == getString(R.string.add_task)) {
                taskCheckIn()
            } else {
                checkInFunction()
            }
        }

        // The label set by secondLayoutPa decides the command: breakText sends PAUSE_COMMAND, any
        // other label sends RESUME_COMMAND.
        binding.pauseResumeStopInclude.breakButton.setOnClickWithThrottle {
            Utils.addEvent(ZAEvents.TempDetails.pauseBreakClicked)
            resetInActivityTrackingTimer()
            MLog.justChecking("BreakButton")
            checkIn(
                if ((it as Button).text == getString(R.string.breakText)) Constants.PAUSE_COMMAND
                else Constants.RESUME_COMMAND
            )
        }

        binding.pauseResumeStopInclude.checkOutButton.setOnClickWithThrottle {
            Utils.addEvent(ZAEvents.TempDetails.checkOutClicked)
            resetInActivityTrackingTimer()
            // Check-out goes through a confirmation dialog with progress, which receives
            // STOP_COMMAND and a StopCommandHandler for this fragment.
            Utils.dialogDisplayWithProgress(
                requireActivity(),
                R.drawable.ic_check_out_illustration,
                R.string.checkingOutText,
                StopCommandHandler(this),
                Constants.STOP_COMMAND
            )
        }

        binding.addRemarksImageButton.setOnClickListener {
            Utils.addEvent(ZAEvents.TempDetails.remarksClicked)
            // The countdown is stopped while the note dialog is open; the dialog's cancel listener
            // restarts it when the dialog closes.
            if (inActivityTrackingTimer != null) {
                stop30SecondsTimerToExit()
            }
            addRemarksDialog()
        }
        binding.pauseResumeStopInclude.taskAddRemarksImageButton.setOnClickListener {
            Utils.addEvent(ZAEvents.TempDetails.remarksClicked)
            if (inActivityTrackingTimer != null) {
                stop30SecondsTimerToExit()
            }
            addRemarksDialog()
        }
        Utils.hideKeyboard(requireActivity())
        // Shows the full name in a toast when the laid-out text differs from the text property. A
        // null layout or a non-String text throws inside the try and the tap is silently ignored.
        binding.tempNameTextView.setOnClickListener {
            try {
                if (!(it as TextView).layout.text.toString().equals(it.text as String, true)) {
                    Toast.makeText(
                        activity, if (viewModel.name == null) Constants.EMPTY else viewModel.name!!,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * With a row selected, it becomes selectedViewModel and makeTheApiCall sends the right
     * request; with none selected, a snackbar asks for a type on day-rate kiosks or a job
     * otherwise.
     */
    private fun checkInFunction() {
        /*
         * here :: decider = checkIn
         */
        Constants.decider = 1
        //just pass this selection into the API calls

        adapter.getSelected()?.let {
            selectedViewModel = it
            MLog.justChecking(selectedViewModel.jobShiftTiming)
            MLog.justChecking("#SelectionX :: 1 :: " + selectedViewModel.jobDate)
            MLog.justChecking("#SelectionX :: 2 :: " + selectedViewModel.jobTwoDate)
            makeTheApiCall()
        } ?: run {
            Utils.addEvent(ZAEvents.TempDetails.checkInClickedWithoutSelection)
            // Only the first job's dayRate flag chooses the message, matching the check in
            // makeTheApiCall.
            val tempSnackBar = if (bigData.kiosk[0].jobs[0].dayRate) {
                Snackbar.make(binding.coordinatorLayout, R.string.selectAType, Snackbar.LENGTH_LONG)
            } else {
                Snackbar.make(binding.coordinatorLayout, R.string.selectAJob, Snackbar.LENGTH_LONG)
            }

            tempSnackBar.setAction(R.string.dismiss) { view1 -> tempSnackBar.dismiss() }
            // The snackbar keeps its own placement and does not add the bottom gesture inset.
            tempSnackBar.setGestureInsetBottomIgnored(true)
            tempSnackBar.changeFont()
            tempSnackBar.show()
        }
    }

    /**
     * Extension declared inside the fragment so it can use requireContext(); it looks up the
     * Material snackbar message and action views by id and gives both the app font, which fails if
     * the fragment is detached.
     */
    fun Snackbar.changeFont() {
        val tempTextView =
            this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        val tempActionTextView =
            this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        val font: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.zoho_puvi_regular)
        tempTextView.typeface = font
        tempActionTextView.typeface = font
    }

    /**
     * Shows the running-shift panel for jobs[jobIndex].shiftInfo[shiftIndex]: builds the ItemModel
     * later payloads read, fills job, date and task labels, then styles the screen and starts the
     * chronometers from the shift state.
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
        // A job with task entries takes the running task's note, which stays empty if no task
        // timer is running; only jobs without task entries fall back to the shift's remarks.
        val remarks = timesheetTaskInfo?.let { remark } ?: shiftInfo.remarks

        val itemModelNeeded = ItemModel(jobTitle = jobTitle, jobShiftTiming = shiftDate, jobId = jobId, jobDate = convertedDate, id = id,
                isOneShift = true, tempId = tempId, remarks = remarks,
                timesheetId = timesheetId, taskArray = null, selectedTaskName = taskName, selectedTaskId = taskId, selectedTimelogTaskId = tlogTaskId)
        selectedViewModel = itemModelNeeded

        // Uses the first task entry's id, which is not always the running task chosen in the loop
        // above.
        selectedTaskId = timesheetTaskInfo?.let { if (timesheetTaskInfo.isNotEmpty()) timesheetTaskInfo[0].taskId else EMPTY } ?: EMPTY

        // The stored difference plus the device clock gives the date that is logged below; nothing
        // else in this method uses it.
        val realTimeWithAlways = WorkerlyKioskDelegate.alwaysPreference.whatIsTheDifference + System.currentTimeMillis()
        remarkNote = selectedViewModel.remarks
        val reallyNeededDate  = Date(realTimeWithAlways)
        MLog.justChecking("current Date :: $reallyNeededDate")

        // A job with exactly two shifts gets the shift's date appended after the time range; one
        // shift shows only the range.
        val finalShiftDate = if (bigData.kiosk[0].jobs[jobIndex].shiftInfo.size == 2)
            "$shiftDate ${determineDate(shiftInfo.date, true)}" else shiftDate

        MLog.justChecking("##Saas :: $finalShiftDate :: $shiftDate :: ${bigData.kiosk[0].jobs[jobIndex].shiftInfo.size}")

        // When both formatted times are empty the range is exactly " - ", and only the job title
        // is shown.
        binding.pauseResumeStopInclude.jobDetailsTextView.text =
            if (shiftDate != " - ") "$jobTitle | $finalShiftDate" else jobTitle

        binding.pauseResumeStopInclude.taskNameTextView.text = selectedViewModel.selectedTaskName

        binding.pauseResumeStopInclude.checkedInTimeTextView.text = takeAwaySecondsDateFormat(checkedInTime)
        binding.pauseResumeStopInclude.nowDateTextView.text = Utils.getDate()
        binding.pauseResumeStopInclude.checkInDateTextView.text = determineDate(checkedInDate, false)

        // Same value as assigned above; remarkNote ends up holding the note the remarks dialog
        // will prefill.
        remarkNote = timesheetTaskInfo?.let { remark } ?: shiftInfo.remarks

        // Started shifts get the break label, green styling and a running work timer with seconds
        // plus a total in hours and minutes, while total break time stays static. Paused shifts
        // mirror this with break timers and amber styling. The timers start only when the
        // current-time string is not empty; any other state leaves the styling unchanged.
        if (shiftInfo.state.equals("started", true)) {
            Utils.addEvent(ZAEvents.TempDetails.secondLayoutStarted)
            binding.pauseResumeStopInclude.breakButton.text = getString(R.string.breakText)
            binding.rootLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.gradient_background_checked_in, null)
            (activity as Temp0Activity).updateStatusBarColor(ResourcesCompat.getColor(resources, R.color.checkInGreen, null))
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
     * Opens the shared note dialog with the keyboard, prefilled with remarkNote and the cursor at
     * the end. Save is refused with a toast at 2000 characters or more; shorter text, including
     * empty text, goes to addNoteAction.
     */
    private fun addRemarksDialog() {
        noteDialog.show()
        if (activity != null)
            Utils.showKeyboard(requireActivity())
        // addNoteAction and the cancel button both end with cancel(), so this listener restarts
        // the countdown on every close.
        noteDialog.setOnCancelListener {
            resetInActivityTrackingTimer()
        }

        alertBinding.apply {
            portalNameEditText.setText(remarkNote)
            portalNameEditText.setSelection(portalNameEditText.text.toString().length)

            saveButton.setOnClickListener {
                if (portalNameEditText.text.toString().length < 2000)
                {
                    if (portalNameEditText.text.toString().isNotEmpty()) {
                        Utils.addEvent(ZAEvents.TempDetails.addNoteSave)
                        addNoteAction(alertBinding, noteDialog)
                    } else {
                        Utils.addEvent(ZAEvents.TempDetails.addNoteSave)
                        addNoteAction(alertBinding, noteDialog)
                    }
                    // addNoteAction has already copied the new text into remarkNote, so the icon
                    // updates before the server replies.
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
        // Outside taps do not close the dialog, so only save or cancel end it and restart the
        // countdown.
        noteDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Runs a chronometer from an "H:M:S" elapsed string: base is set to now minus that duration
     * and the tick listener rewrites the text. For "1:05:09", 3,909,000 ms gives hours 1, minutes
     * 65 − 60 = 5 and seconds 3909 − 3900 = 9, shown as "01 : 05 : 09" or "1h 5m". Strings without
     * three parts never start; non-numeric parts throw into the outer catch.
     */
    private fun startTimer(shiftChronometer: Chronometer, currentTimeOn: String, isSecondsNeeded:Boolean) {
        Utils.addEvent(ZAEvents.TempDetails.timerStarting)
        try {
            // The listener is attached before start() so the first tick already uses this format
            // instead of the chronometer's default text.
            shiftChronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener {
                val elapsedTime = SystemClock.elapsedRealtime() - shiftChronometer.base
                val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(elapsedTime) - (TimeUnit.MILLISECONDS.toHours(
                        elapsedTime
                    ) * 60)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime) -
                        (TimeUnit.MILLISECONDS.toMinutes(elapsedTime) * 60)
                val formattedTime =
                    (if (hours < 10) "0" + hours.toString() else hours.toString()) + " : " +
                            (if (minutes < 10) "0" + minutes.toString() else minutes.toString()) +
                            " : " +
                            (if (seconds < 10) "0" + seconds.toString() else seconds.toString())
                if (isSecondsNeeded) {
                    shiftChronometer.text = formattedTime
                } else {
                    try {
                        // Splits the padded text back into fields, so "01 : 05 : 09" becomes "1h
                        // 5m"; seconds are dropped.
                        val chronometerTime = formattedTime.split(" : ")
                        shiftChronometer.text = chronometerTime[0].toInt()
                            .toString() + "h " + chronometerTime[1].toInt().toString() + "m"
                    } catch (e: Exception) {
                        // Unparsable time text: keep the previous display
                    }
                }
            }
            // Both branches set the same base; they differ only in the format string, and the tick
            // listener overwrites the text anyway.
            if (isSecondsNeeded) {
                val myTimeTaken = currentTimeOn.split(":")
                if (myTimeTaken.size == 3) {
                    val hours = TimeUnit.HOURS.toMillis(myTimeTaken[0].toLong())
                    val minutes = TimeUnit.MINUTES.toMillis(myTimeTaken[1].toLong())
                    val seconds = TimeUnit.SECONDS.toMillis(myTimeTaken[2].toLong())
                    val totalTime = hours + minutes + seconds
                    shiftChronometer.base = SystemClock.elapsedRealtime() - totalTime
                    shiftChronometer.format = "h:mm:ss"
                    shiftChronometer.start()
                }
            } else {
                val myTimeTaken = currentTimeOn.split(":")
                if (myTimeTaken.size == 3) {
                    val hours = TimeUnit.HOURS.toMillis(myTimeTaken[0].toLong())
                    val minutes = TimeUnit.MINUTES.toMillis(myTimeTaken[1].toLong())
                    val seconds = TimeUnit.SECONDS.toMillis(myTimeTaken[2].toLong())
                    val totalTime = hours + minutes + seconds
                    shiftChronometer.base = SystemClock.elapsedRealtime() - totalTime
                    shiftChronometer.format = "h:mm"
                    shiftChronometer.start()
                }
            }
        } catch (e: Exception) {
            // Malformed start time: the timer is simply not started
        }
    }

    /**
     * Sends the day-rate entry. Nothing happens without a network. After the token arrives, the
     * request goes out when face recognition is off, or on with a photo; otherwise an error dialog
     * appears. observeSubmission is registered on both paths.
     */
    fun submitDayRate(photoFile: File? = null) {
        val payloadString = generateJson()
        MLog.justChecking("payloadString..... :: $payloadString")
        if (Utils.isConnectedOrConnecting(requireActivity().applicationContext)) {
            val iamTokenCallback = object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {}
                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    // The progress dialog opens before the branch; the submission observer closes
                    // it, or the else branch when nothing is sent.
                    Utils.openProgressDialog(requireContext())
                    MLog.justChecking("payloadString :: >> s${WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled}")
                    if (WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled == Constants.TRUE && photoFile != null
                        || WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled != Constants.TRUE) {
                        stop30SecondsTimerToExit()
                        viewModel.dayratetimesheet(
                            Utils.getHeaderUserAgent(requireActivity()),
                            Constants.AUTHORIZATION_PREFIX + iamToken?.token, WorkerlyKioskDelegate.alwaysPreference.zgid!!, "android",photoFile, payloadString
                        )
                    } else {
                        Utils.closeProgressDialog()
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.timesheetIssueTitle,
                            R.string.technicalIssues
                        )
                    }
                    observeSubmission()
                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
                    Utils.addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchFailed)
                }
            }
            IAMClientSDK.getInstance((activity as Context)).getToken(iamTokenCallback)
        }
    }

    /**
     * Returns {"DayRate":{"jobId","tempId","logDate","taskId","logType"}}. logType is
     * jobShiftTiming when the first option is selected (position 1) and jobShiftTimingTwo
     * otherwise, and logDate is jobDate converted by americanToIsoDateFormat.
     */
    private fun generateJson(): JSONObject {
        val jsonObject = JSONObject()
        val jsonData = JSONObject()
        jsonData.put("jobId", selectedViewModel.jobId)
        jsonData.put("tempId", selectedViewModel.id)
        jsonData.put("logDate", Utils.americanToIsoDateFormat(selectedViewModel.jobDate))
        jsonData.put("taskId", selectedTaskId)
        jsonData.put("logType", if (selectedViewModel.selectedTextViewPosition == 1) {
            selectedViewModel.jobShiftTiming
        } else {
            selectedViewModel.jobShiftTimingTwo
        })
        jsonObject.put("DayRate", jsonData)
        MLog.justChecking("chole :: $jsonObject")

        val payloadData = DayRateClass(
            DayRateValues(
                jobId = selectedViewModel.jobId,
                tempId = selectedViewModel.id,
                logDate = Utils.americanToIsoDateFormat(selectedViewModel.jobDate),
                logType = if (selectedViewModel.selectedTextViewPosition == 1) {
                    selectedViewModel.jobShiftTiming
                } else {
                    selectedViewModel.jobShiftTimingTwo
                }
            )
        )
        return jsonObject
    }

    /**
     * Every emission closes the progress dialog first. A 200 whose first kiosk entry has CODE
     * SUCCESS deletes the captured photo and opens the success screen; 200 with any other CODE
     * stays silent. Status codes not listed below, such as 401 or 503, show nothing.
     */
    private fun observeSubmission() {
        viewModel.dayRateTimesheetData.observe(viewLifecycleOwner) {
            Utils.closeProgressDialog()
            it?.let { response ->
                when (response.code()) {
                    200 -> {
                        // Called before the body is inspected, so the captured photo is removed on
                        // any 200 reply.
                        Utils.deletePhoto()
                        MLog.justChecking("#operation :: 200000000")
                        val timesheetResponse = response.body()!!.kiosk
                        if (timesheetResponse[0] != null) {
                            val kioskObject = timesheetResponse[0]
                            if (kioskObject?.CODE == "SUCCESS") {
                                MLog.justChecking("#operation :: success")
                                navigateToActionScreen(state = Constants.OPERATION_DAYRATECREATED)
                            }
                        }
                        MLog.justChecking("#operation :: EXITTTTTTT!!!!!")
                    }

                    204 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiEmpty)
                        MLog.justChecking("FLYNN :: 1")
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.timesheetFailed
                        )
                    }

                    400, 403, 404, 405, 406, 412, 414, 415 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiClientError)
                        try {
                            MLog.justChecking("neal :: body :: ${response.body()}")
                            MLog.justChecking("neal :: errorbody :: ${response.errorBody()}")
                            // The error body is parsed as ErrorResponse: inactive accounts and
                            // disabled kiosks sign out to the portal, and a photo-mandate code
                            // shows a dialog that backs out and turns face recognition on so the
                            // next attempt opens the camera.
                            val data = response.errorBody()!!.string()

                            MLog.justChecking("neal :: 1")
                            val jsonAdapter = Network.moshi.adapter(ErrorResponse::class.java)
                            MLog.justChecking("neal :: 2")
                            val dataError: ErrorResponse = jsonAdapter.fromJson(data)!!
                            MLog.justChecking("neal :: 3")
                            if(dataError.code == Constants.ACCOUNT_NOT_ACTIVE || dataError.code == Constants.ACCOUNT_NOT_ACTIVE || dataError.code == Constants.KIOSK_DISABLED) {
                                MLog.justChecking("neal :: 4")
                                MLog.justChecking("SIGNOUTCASE :: 1")
                                (activity as Temp0Activity).mainSignOut(requireView(), R.id.action_tempDetailsFragment_to_portalFragment, true)
                            } else if(dataError.code == Constants.MANDATE_PHOTO_ENABLED) {
                                MLog.justChecking("neal :: 5")
                                Utils.dialogDisplayWithOneButton(
                                    requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.photoMandateTitle, R.string.photoMandateDescription,
                                    positiveFunction = { requireActivity().onBackPressed() })
                                WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled = Constants.TRUE
                            } else {
                                MLog.justChecking("neal :: 6")
                                Utils.dialogDisplayWithOneButton(
                                    requireActivity(),
                                    R.drawable.ic_technical_issues_dialog,
                                    R.string.technicalIssue,
                                    R.string.technicalIssues
                                )
                            }
                        } catch (ex: InvocationTargetException) {
                            MLog.justChecking("neal :: 8")
                        } catch (ex: EOFException) {
                            MLog.justChecking("neal :: 9")
                        } catch (ex: Exception) {
                            MLog.justChecking("neal :: 7")
                            Utils.dialogDisplayWithOneButton(
                                requireActivity(),
                                R.drawable.ic_technical_issues_dialog,
                                R.string.technicalIssue,
                                R.string.technicalIssues
                            )
                        }
                    }

                    500, 501 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiServerError)
                        MLog.justChecking("FLYNN :: 7")
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                    301, 302, 303, 304, 307 -> {
                        Utils.addEvent(ZAEvents.TempDetails.triggerTimerApiRedirectionError)
                        MLog.justChecking("FLYNN :: 2")
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.technicalIssue,
                            R.string.technicalIssues
                        )
                    }

                    502 -> {
                        Utils.dialogDisplayWithOneButton(
                            requireActivity(),
                            R.drawable.ic_technical_issues_dialog,
                            R.string.serverDown,
                            R.string.serverIssues
                        )
                    }
                }
                // Runs only for non-null responses, after the branch has handled the reply.
                viewModel.clearDayRateTimesheetLiveData()
            }
        }
    }

    /**
     * This builds the Timesheets XML for a check-in and passes it to
     * makeTriggerTimerApiCall together with the operation.
     */
    fun checkIn(operation: String) {
        // The serializer extensions document and element produce the XML string; the single row
        // under Timesheets is filled by CheckInTflElement from this fragment's state.
        val serializer = Xml.newSerializer()
        val xmlString = serializer.document {
            element("Timesheets") {
                element("row", CheckInTflElement(this@Temp3DetailsFragment))
            }
        }
        MLog.justChecking("ajay 0 :: encoding :: $xmlString")
        MLog.justChecking("true :: android :: ${operation} :: ${selectedViewModel.id} :: ${if (selectedViewModel.selectedTextViewPosition == 1) selectedViewModel.jobDate else selectedViewModel.jobTwoDate}")

        // stopExistingTimer is always FALSE for check-in, pause and resume.
        makeTriggerTimerApiCall(xmlString, operation, Constants.FALSE)
    }

    /**
     * Builds a Timesheets add entry with fixed field values and sends it through
     * viewModel.clearTimer. personId and workDate are added only when the multi-day toggle is on
     * and the second date is selected. No observer for the reply is registered here.
     */
    private fun makeClearTimerApi() {
        val xmlSerializer = Xml.newSerializer()
        val xmlStringForClearTimer = xmlSerializer.document {
            element("Timesheets") {
                element("add") {
                    element("billable", "false")
                    element("day", "1")
                    element("month", "1")
                    element("year", "2000")
                    element("notes", "dummy")
                    element("remarks", "dummy")
                    element("duration", "0:00:00")
                    element("projectId", "0")
                    element("hoursType", "dummy")
                    element("startTime", "00:00:00")
                    if (viewModel.multiDayToggleCheckedLiveData.value == true &&
                        selectedViewModel.selectedTextViewPosition == 2
                    ) {
                        element("personId", selectedViewModel.id)
                        element("workDate", selectedViewModel.jobTwoDate)
                    }
                    element("taskId", "0")
                }
            }
        }
        // Offline, nothing is sent and no message is shown.
        if (isConnectedOrConnecting(requireActivity().applicationContext)) {
            IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchInitiated)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchComplete)
                    viewModel.clearTimer(
                        Utils.getHeaderUserAgent(requireActivity()),
                        AUTHORIZATION_PREFIX + iamToken?.token,
                        xmlStringForClearTimer,
                        "android"
                    )
                }
    
                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchFailed)
                }
            })
        }
    }

    /**
     * With face recognition on, the countdown stops and CameraDialog opens, limited by the stored
     * camera timer; a captured photo restarts the countdown and goes to submitDayRate when
     * xmlString is EMPTY, otherwise to the timesheet call. With it off, the call is made directly
     * without a photo.
     */
    internal fun makeTriggerTimerApiCall(xmlString: String, operation: String, stopExistingTimer: String){
        if (WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled == TRUE) {
            stop30SecondsTimerToExit()
            CameraDialog.init(fragmentManager, WorkerlyKioskDelegate.alwaysPreference.cameraTimer, object : AfterCameraInterface{
                override fun onPhotoCaptured(tempImage: File) {
                    resetInActivityTrackingTimer()
                    if(EMPTY == xmlString) {
                        submitDayRate(tempImage)
                    }else {
                        actualMakeTriggerTimerApiCall(
                            xmlString,
                            operation, stopExistingTimer,
                            tempImage
                        )
                    }
                }

                override fun onClosed() {
                    resetInActivityTrackingTimer()
                }
            }, requireActivity(), kioskKey)
        }else{
            actualMakeTriggerTimerApiCall(xmlString, operation, stopExistingTimer)
        }
    }

    /**
     * A START_COMMAND first fires makeClearTimerApi. That request and the one below each wait for
     * their own token callback, so this code does not order them on the network.
     */
    fun actualMakeTriggerTimerApiCall(xmlString: String, operation: String, stopExistingTimer: String, photoFile: File? = null){
        if(operation == Constants.START_COMMAND){
            makeClearTimerApi()
        }
        MLog.justChecking("operation :: $operation")
        
        if (isConnectedOrConnecting(requireActivity().applicationContext)) {
            IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchInitiated)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchComplete)
                    // The progress dialog opens only if one is not already showing, so a dialog
                    // opened earlier is reused.
                    if (!isProgressLoading()) openProgressDialog(requireContext())
                   MLog.justChecking("alex 1 :: encoding :: $xmlString")
                   // Face recognition off, or on with a captured photo
                   if ((WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled == TRUE && photoFile != null) || WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled == FALSE) {
                        stop30SecondsTimerToExit()
                       viewModel.postTimeSheet(
                            Utils.getHeaderUserAgent(requireActivity()),
                            AUTHORIZATION_PREFIX + (iamToken?.token),
                            xmlString,
                            photoFile,
                            "true",
                            "android",
                            operation,
                            selectedViewModel.id,
                            if (selectedViewModel.selectedTextViewPosition == 1) selectedViewModel.jobDate else selectedViewModel.jobTwoDate,
                            stopExistingTimer
                        )
                    }else {

                        viewModel.postTimeSheet(
                            Utils.getHeaderUserAgent(requireActivity()),
                            AUTHORIZATION_PREFIX + (iamToken?.token),
                            xmlString,
                            null,
                            "true",
                            "android",
                            if (operation.equals("resume", ignoreCase = true)) "start" else operation,
                            selectedViewModel.id,
                            if (selectedViewModel.selectedTextViewPosition == 1) selectedViewModel.jobDate else selectedViewModel.jobTwoDate,
                            stopExistingTimer
                        )
                       MLog.justChecking("STUCKKKKKKKKKHHHEEEERRRREEEEEEEEEEE")
                   }
                    
                    // Every call adds another observer bound to the view lifecycle, all handled by
                    // TriggerTimerResponseHandler with the operation and XML of that call.
                    viewModel.triggerTimerData.observe(viewLifecycleOwner, ObserverAdapter(
                        TriggerTimerResponseHandler(operation, this@Temp3DetailsFragment, iamToken, xmlString, operation)))
                }
                
                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    addEvent(ZAEvents.TempDetails.triggerTimer_IAM_TokenFetchFailed)
                }
            })
        }
    }

    // Shows the dialog matching a server error code
    internal fun regularChecks(code: String, message: String) {
        // Codes 14500 and 14504 show the timer-already-running message; 14510 signs out to the
        // portal.
        if( code == "14500" || code == "14504") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timerAlreadyRunning
            )
        }else if(code == "14510"){
            (activity as Temp0Activity).mainSignOut(
                requireView(),
                R.id.action_tempDetailsFragment_to_portalFragment,
                true
            )
        }else if( code == "14511") {
            // 14511 shows the photo-mandate dialog, closes the progress dialog and switches face
            // recognition on, so the next request goes through the camera first. It is the only
            // branch here that closes the progress dialog.
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.photoMandateTitle,
                R.string.photoMandateDescription,
                positiveFunction = NavigateUpOnSubmission(this)
            )
            Utils.closeProgressDialog()
            WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled = TRUE
        }else if( code == "4500") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.technicalIssues
            )
        }else if( code == "14509") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.hoursType
            )
        }else if( code == "11145") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timesheetSubmitted
            )
        }else if( code == "15003") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.taskIdMandatory
            )
        }else if( code == "15004") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timelogNotAllowed
            )
        }else if( code == "15005") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.timerEntriesOverlap
            )
        }else if( code == "11162") {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.timesheetIssueTitle,
                R.string.totalCannotOver24
            )
        }else if( code == EMPTY ){
            // An empty code only writes a log line; any code not listed falls to the final generic
            // failure dialog.
            MLog.justChecking(getString(R.string.dummyText))
        }else {
            Utils.dialogDisplayWithOneButton(
                requireActivity(),
                R.drawable.ic_technical_issues_dialog,
                R.string.technicalIssue,
                R.string.timesheetFailed
            )
        }
    }



    /**
     * On 200, each shift whose timesheetId matches selectedViewModel navigates to the success
     * screen with that shift's total work time; with no match it only closes the progress dialog.
     * Error codes map to sign-out or technical dialogs, and the LiveData is cleared after each
     * non-null response.
     */
    fun observeTempDetailsApi(operation: String) {
        viewModel.tempDetailsResponseForTotalTimeDisplay.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                val statusCode = response.code()
                when(statusCode) {
                    200 -> {
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPISuccess)
                        // body()!! throws if a 200 reply arrives with no body.
                        val data = response.body()!!
                        if(data.kiosk[0].jobs.isNotEmpty()){
                            for(job in data.kiosk[0].jobs){
                                for(shiftInfo in job.shiftInfo){
                                    if(selectedViewModel.timesheetId == shiftInfo.timesheetId){
                                        navigateToActionScreen(shiftInfo.totalTimeOnWorks, operation)
                                    }
                                }
                            }
                        }
                        Utils.closeProgressDialog()
                    }
                    204 -> { // invalid kiosk key
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIEmpty)
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.invalidKey)
                        Utils.closeProgressDialog()
                    }
                    301, 302, 303, 304, 307 -> { // redirection error codes
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIRedirectionErrors)
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        Utils.closeProgressDialog()
                    }
                    400, 403, 404, 405, 406, 412, 415 -> { // client side error codes
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIClientErrors)
                        try {
                            val jsObjError = response.errorBody()!!.string()
                            // An ErrorResponse is expected in the error body; empty or malformed
                            // JSON lands in the catch and shows the generic dialog.
                            val errorThing = Network.moshi.adapter(ErrorResponse::class.java).fromJson(jsObjError)!!
                            val responseCode = errorThing.code

                            if (responseCode == Constants.ACCOUNT_NOT_ACTIVE || responseCode == Constants.ACCOUNT_NOT_ACTIVE || responseCode == Constants.KIOSK_DISABLED) {
                                MLog.justChecking("SIGNOUTCASE :: 2")
                                (activity as Temp0Activity).mainSignOut(requireView(), R.id.action_tempDetailsFragment_to_portalFragment, true)
                            } else {
                                Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                            }
                        } catch (e: java.lang.Exception) {
                            Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        }
                        Utils.closeProgressDialog()
                    }
                    500, 501 -> { // server side/ other side error codes
                        Utils.addEvent(ZAEvents.TempEntering.tempDetailsAPIServerErrors)
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.technicalIssue, R.string.technicalIssues)
                        Utils.closeProgressDialog()
                    }
                    502 -> { // server down
                        Utils.dialogDisplayWithOneButton(requireActivity(), R.drawable.ic_technical_issues_dialog, R.string.serverDown, R.string.serverIssues)
                        Utils.closeProgressDialog()
                    }
                }
                viewModel.clearTempDetailsForDisplayResponseLiveData()
            }
        })
    }

    /**
     * Builds the success-screen bundle with operation, temp name, kiosk key and total worked time;
     * the image URI is added only when a photo was decoded. Dialogs and the progress dialog are
     * closed before the navigation call.
     */
    internal fun navigateToActionScreen(totalTimeOnWorks: String = Constants.EMPTY, state: String) {
        Utils.closeAnyDialogs()
        Log.v("manmanaman", "123123123123123")
        val bundle =
            if (tempProfileImageBitmap != null) {
                bundleOf(
                    Constants.OPERATION to state,
                    Constants.TEMP_NAME to bigData.kiosk[0].name,
                    Constants.IMAGE_ENCODED to Utils.getImageUriStringFromBitmap(requireContext(), tempProfileImageBitmap!!),
                    Constants.TEMP_KEY to kioskKey,
                    Constants.TOTAL_WORKED_TIME to totalTimeOnWorks
                )
            }
            else {
            bundleOf(
                Constants.OPERATION to state,
                Constants.TEMP_NAME to bigData.kiosk[0].name,
                Constants.TEMP_KEY to kioskKey,
                Constants.TOTAL_WORKED_TIME to totalTimeOnWorks
            )
        }

        Utils.closeProgressDialog()
            Navigation.findNavController(requireView()).navigate(R.id.action_tempDetailsFragment_to_tempActionSuccessFragment, bundle)
    }



    /**
     * Builds the note XML, stores the text in remarkNote and closes the dialog before any network
     * work, so the icon and the next prefill show the new text even if the upload later fails or
     * no network is available.
     */
    private fun addNoteAction(binding: DialogAddNoteBinding, dialog: AlertDialog) {
        Utils.addEvent(ZAEvents.TempDetails.addNoteAction)
        val remarkMsg = binding.portalNameEditText.text.toString()

        val xmlSerializer = Xml.newSerializer()
        val noteXmlString = xmlSerializer.document {
            // AddNoteTimesheetsElement is invoked as a function on the serializer inside the
            // document builder, writing the Timesheets content for this remark.
            AddNoteTimesheetsElement(remarkMsg, this@Temp3DetailsFragment)(this)
        }
        println(noteXmlString)

        MLog.justChecking( selectedViewModel.timesheetId + " :: " + selectedViewModel.id + " :: " + selectedViewModel.jobDate)
        remarkNote = remarkMsg
        dialog.cancel()

        if(Utils.isConnectedOrConnecting(requireActivity().applicationContext)) {
            IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
                    // A failed token fetch shows an API-failure alert; the remark stays changed
                    // locally.
                    MToast.alert(requireActivity(), R.string.APIFailure)
                }

                override fun onTokenFetchInitiated() {
                    Utils.addEvent(ZAEvents.TempDetails.addNote_IAM_TokenFetchInitiated)
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    Utils.addEvent(ZAEvents.TempDetails.addNote_IAM_TokenFetchComplete)
                    // The note is always filed against jobDate, whichever date option is selected.
                    viewModel.addNote(
                        Utils.getHeaderUserAgent(requireActivity()),
                        Constants.AUTHORIZATION_PREFIX + iamToken?.token,
                        noteXmlString,selectedViewModel.timesheetId,selectedViewModel.id,selectedViewModel.jobDate
                    )

                    // A new AddNoteResponseHandler observer is added on every save.
                    viewModel.addNoteData.observe(
                        viewLifecycleOwner,
                        ObserverAdapter(AddNoteResponseHandler(this@Temp3DetailsFragment))
                    )
                }
            } )
        }
    }



    override fun onResume() {
        super.onResume()
        // -1L marks that no time difference is stored; only otherwise are the clock and date
        // labels driven by a new Timer.
        if(WorkerlyKioskDelegate.alwaysPreference.whatIsTheDifference != -1L) {
            timer = Timer()
            Utils.dateTimeOnResume(
                timer,
                arrayOf(binding.timeTextView, binding.dateTextView),
                requireActivity()
            )
        }
        // Runs on every resume, so the photo is requested again each time the screen returns.
        downloadPhoto()

    }

    override fun onPause() {
        // Once created in an earlier resume the timer stays initialised, so later pauses still
        // pass that same Timer to dateTimeOnPause.
        if (::timer.isInitialized) {
            Utils.dateTimeOnPause(timer)
        }
        binding.imageProgress.visibility = View.GONE
        super.onPause()
    }

    override fun onDetach() {
        Log.v("paise", "onDetach")
        super.onDetach()
    }

    override fun onDestroy() {
        Log.v("paise", "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.v("paise", "onDestroyView")
        // The countdown coroutine lives in its own scope, so it must be cancelled here or it would
        // call closeAfterTimer after the view is gone.
        stop30SecondsTimerToExit()
        super.onDestroyView()
    }

    /**
     * Restarts the inactivity exit timer when it is running.
     */
    override fun resetInActivityTrackingTimer() {
        // Null only before the first start; once started, even a cancelled Job makes this restart
        // the countdown.
        if (inActivityTrackingTimer != null) {
            MLog.justChecking("resetTimer :: RESET")
            stop30SecondsTimerToExit()
            start30SecondsTimerToExit()
        }
    }

    /**
     * Called by the adapter on a row tap. It clears selectedTaskId; rows with tasks relabel the
     * button add_task and store the job and its tasks, others relabel it check in. Both make the
     * button visible again, since the task picker hides it, and both replace a day-rate submit
     * label.
     */
    override fun onTaskItemClickFunctionality(jobId: String, taskArray: Array<TaskJsonArray>?) {
        this.selectedTaskId = Constants.EMPTY
        Log.v("goodiegoo", "inside onTaskItemClickFunctionality :: " + jobId + " :: " + taskArray?.size)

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
     * Shows a picker with one radio button per task. Confirming with a choice stores the task id,
     * hides the check-in button and runs checkInFunction; confirming with none shows a toast.
     * Cancel only dismisses, and the countdown stopped here stays stopped until the next activity.
     */
    fun taskCheckIn() {
        stop30SecondsTimerToExit()
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.task_dialog)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside taps do not close it; only the two buttons do.
        dialog.setCancelable(false)

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group)
        radioGroup.orientation = LinearLayout.VERTICAL
        // Each task gets a radio button whose id is its index in the task array
        selectedJobTaskArray.forEachIndexed { index, s ->
            val radioButton = RadioButton(requireContext())
            radioButton.typeface = ResourcesCompat.getFont(
                requireActivity(),
                R.font.zoho_puvi_regular
            )
            // 8 dp converted to pixels, for example 16 px at density 2.0.
            val paddingPixels = (8 * requireContext().resources.displayMetrics.density).toInt()
            radioButton.setPadding(0, paddingPixels, 0, paddingPixels)
            radioButton.gravity = Gravity.CENTER_VERTICAL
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

        val confirmButton = dialog.findViewById<Button>(R.id.rightButton)
        confirmButton.setOnClickListener {
            // checkedRadioButtonId is -1 when nothing is checked; otherwise it is the array index
            // assigned as the button id in the loop above.
            val selectedId = radioGroup.checkedRadioButtonId
            if (selectedId != -1) {
                selectedTaskId = selectedJobTaskArray[selectedId].id
                binding.yetToCheckInInclude.checkInButton.visibility = View.GONE
                dialog.dismiss()
                checkInFunction()
            } else {
                Toast.makeText(requireContext(), "Kindly choose a Task to check in", Toast.LENGTH_LONG).show()
            }
        }
        val cancelButton = dialog.findViewById<Button>(R.id.leftButton)
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Both remarks buttons always show the same icon: the added-remarks icon when remarkNote is
     * non-empty, the add icon otherwise.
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

    /**
     * The first job's dayRate flag decides the whole request. Day-rate kiosks submit JSON, first
     * through the camera when face recognition is on; others send START_COMMAND through checkIn,
     * where makeTriggerTimerApiCall may open the camera instead.
     */
    private fun makeTheApiCall() {
        if (bigData.kiosk[0].jobs[0].dayRate) {
            if (WorkerlyKioskDelegate.alwaysPreference.isFaceRecognitionEnabled ==
                Constants.TRUE
            ) {
                stop30SecondsTimerToExit()
                CameraDialog.init(
                    fragmentManager, WorkerlyKioskDelegate.alwaysPreference.cameraTimer,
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
            checkIn(Constants.START_COMMAND)
        }
    }

    /**
     * Uses an app-named folder in the first external media directory, creating it if needed, and
     * falls back to internal filesDir when there is no such directory or it does not exist after
     * mkdirs.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(
                it, resources.getString(R.string.app_name)
            ).apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir
    }

    /**
     * Requests the temp record for the entered text with the stored zgid; each value of
     * tempDetailsReponse replaces bigData and reruns theMain. The observer is bound to the
     * activity lifecycle, a token failure is ignored, and with no activity only a log line is
     * written.
     */
    private fun gettempdetailsforkiosk(enteredText: String) {
        val hostActivity = activity

        if (hostActivity != null) {
            IAMClientSDK.getInstance(hostActivity).getToken(object : IAMTokenCallback {
                override fun onTokenFetchInitiated() {
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    MLog.justChecking("HELLO" + WorkerlyKioskDelegate.alwaysPreference.zgid!!)
                    viewModel.getTempDetailsForKioskModel(
                        Utils.getHeaderUserAgent(requireActivity()),
                        Constants.AUTHORIZATION_PREFIX + iamToken?.token,
                        WorkerlyKioskDelegate.alwaysPreference.zgid!!,
                        enteredText
                    )

                    viewModel.tempDetailsReponse.observe(requireActivity(), Observer {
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

    /**
     * Re-evaluates the panel after a reload. Unlike decideScreenAndPopulateData, an inactive kiosk
     * only shows a toast, a non-active status shows a toast plus the no-jobs panel, and a single
     * finished shift shows the no-jobs message instead of done-for-the-day.
     */
    private fun theMain() {

        // Reads shift-remark settings from Utils.alwaysSharedPreference() rather than
        // WorkerlyKioskDelegate.alwaysPreference.
        val alwaysPreference = Utils.alwaysSharedPreference()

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

                    if (alwaysPreference.isShiftRemarksEnabled
                            ?.toBoolean() == true
                    ) {
                        if (bigData.kiosk[0].jobs[i].timesheetTaskInfo != null) {
                            binding.pauseResumeStopInclude.taskAddRemarksImageButton.visibility =
                                View.VISIBLE
                            binding.addRemarksImageButton.visibility =
                                View.GONE
                        } else {
                            // Without task entries the task-name row is also hidden here;
                            // secondLayoutPa sets it again from the same data.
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
                    secondLayoutPa(i, j)
                    return
                }
            }

        } else
            noJobPa()

        // Runs even after the else branch above, so an empty job list with an empty jobData calls
        // noJobPa twice, each starting its own ten-second close coroutine.
        if (viewModel.jobData.value != null && viewModel.jobData.value!!.isEmpty()) {
            noJobPa()
        }
    }

}
