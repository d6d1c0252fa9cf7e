package com.zoho.workerly.kiosk.temp

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.DialogAddNoteBinding
import com.zoho.workerly.kiosk.databinding.FragmentTempDetailsBinding
import com.zoho.workerly.kiosk.model.ItemModel
import com.zoho.workerly.kiosk.model.TaskJsonArray
import com.zoho.workerly.kiosk.model.TempDetailsForKioskModel
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import java.io.File
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Temp3DetailsFragment : Fragment(), Temp3DetailsRecyclerAdapterTWO.EventListener {
    var selectedTaskId=Constants.EMPTY
    lateinit var selectedJobTaskArray:Array<TaskJsonArray>
    lateinit var selectedViewModel:ItemModel
    var kioskKey=Constants.EMPTY

    private var inActivityTrackingTimer: Job?=null
    private var timer: Timer? = null
    lateinit var binding: FragmentTempDetailsBinding

    internal val viewModel: Temp3DetailsViewModel by lazy {
        ViewModelProvider(this).get(Temp3DetailsViewModel::class.java)
    }

    private lateinit var bigData: TempDetailsForKioskModel
    lateinit var selectedJobId: String
    private var isReopened = false
    lateinit var adapter:Temp3DetailsRecyclerAdapterTWO
    private var tempProfileImageBitmap: Bitmap? = null

    val TAG = "Temp3DetailsFragment"
    private var remarkNote = Constants.EMPTY

    /**
     * Inflated with no parent, and built once on first use, so the note dialog reuses the same
     * view.
     */
    private val alertBinding: DialogAddNoteBinding by lazy {
        DialogAddNoteBinding.bind(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_add_note, null))
    }

    private val noteDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireActivity()).setView(alertBinding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_temp_details, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Tied to viewLifecycleOwner, so the callback is removed with this view and cannot stack
        // up when the view is recreated.
        val pressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MLog.justChecking("PRESSEDDDDDPRESSEDDDDDPRESSEDDDDDPRESSEDDDDD")
                Navigation.findNavController(requireView()).navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, pressedCallback)

        isReopened = false
        val bigOne = arguments?.get(Constants.TEMP_DETAILS_RESPONSE)
        if (bigOne != null) {
            bigData = bigOne as TempDetailsForKioskModel
            viewModel.setData(bigData)
            Utils.addEvent(ZAEvents.TempDetails.tempDataReceived)
            // Only the first kiosk's first job decides the button label. A day-rate job shows
            // "submit" instead of the check-in text.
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
        binding.imageProgress.visibility=View.VISIBLE
        initViews()
        // initRecyclerView reads viewModel.jobData, so this order keeps setData and the screen
        // setup ahead of building the list.
        decideScreenAndPopulateData()
        initRecyclerView()
        // The countdown starts only after the views and list exist, because their listeners reset
        // it.
        start30SecondsTimerToExit()

        binding.rootLayout.setOnClickListener {
            resetInActivityTrackingTimer()
        }
        binding.pauseResumeStopInclude.scrollLinearLayout.setOnClickListener {
            resetInActivityTrackingTimer()
        }
        if (Utils.isConnectedOrConnecting(requireActivity().applicationContext))
        {
            Utils.addEvent(ZAEvents.TempDetails.downloadPhoto)
            // A null image shows the placeholder avatar, starts the download and animates the
            // progress bar to 98 over 1400 ms. A later non-null value replaces the placeholder and
            // hides the progress bar.
            viewModel.tempImageBitmap.observe(viewLifecycleOwner, Observer { tempImage ->
                if (tempImage == null) {
                    binding.dpDup.background = ResourcesCompat.getDrawable(resources,R.drawable.ic_empty_avatar,null)
                    downloadPhoto()
                    ObjectAnimator.ofInt(binding.imageProgress,"progress",98).setDuration(1400).start()
                } else {
                    binding.dp.setImageBitmap(tempImage)
                    binding.dp.visibility=View.VISIBLE
                    binding.imageProgress.visibility=View.GONE
                    binding.shapeLayout.setOnClickListener {
                        val extras = FragmentNavigatorExtras(binding.dp to "image_big")
                        // Taps do nothing until tempProfileImageBitmap is set. The shared element
                        // name "image_big" has to match the target screen's transition name.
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
        // Records that the screen has been stopped at least once. Open dialogs are closed so none
        // stays over the screen while it is stopped.
        isReopened=true
        Utils.closeAnyDialogs()
    }

    /**
     * Starts the inactivity countdown: after 15000 ms (15 seconds) without a reset, the screen
     * navigates up. The coroutine is not bound to the fragment lifecycle, so it keeps running
     * until it is cancelled.
     */
    private fun start30SecondsTimerToExit() {
        inActivityTrackingTimer = CoroutineScope(Dispatchers.IO).launch {
            delay(15000)
            // Navigation has to run on the main thread, so the job switches back from the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                // Leave the screen once the inactivity delay has passed
                Navigation.findNavController(requireView()).navigateUp()
            }
        }
        val timer = inActivityTrackingTimer?.isActive
        val timer1 = inActivityTrackingTimer?.isCancelled
        MLog.justChecking("timer ## $timer ##  $timer1")
    }
    private fun stop30SecondsTimerToExit() {
        // Cancelling the job before the delay ends means navigateUp never runs.
        inActivityTrackingTimer?.cancel()
    }


    private var fileObject: File?=null
    private var shouldAutoClose=false

    private fun initRecyclerView(){
        // The adapter is assigned only when jobData already holds a value. Otherwise the lateinit
        // adapter stays unset.
        viewModel.jobData.value?.let {
                adapter = Temp3DetailsRecyclerAdapterTWO(requireActivity().applicationContext,
                            it,this
                )
                binding.yetToCheckInInclude.recyclerView.adapter=adapter
            // setOnScrollChangeListener needs API 23 (M). On older devices scrolling does not
            // reset the countdown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                binding.yetToCheckInInclude.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                    resetInActivityTrackingTimer()
                }
            }
            with(Utils) {
                // Resets the countdown once the list has been measured.
                binding.yetToCheckInInclude.recyclerView.afterMeasured {
                    resetInActivityTrackingTimer()
                }
            }
        }
    }
}
