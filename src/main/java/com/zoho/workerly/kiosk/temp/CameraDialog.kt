/*
 * Shows a full-screen camera dialog that streams a CameraX preview, runs ML Kit face detection on
 * each frame and, after a countdown that runs while a face stays in view, saves a JPEG and hands
 * it to a callback. init must run first: it stores the callback and activity, builds the countdown
 * timer, then shows the dialog either at once or after a one-button notice. onCreateView inflates
 * the binding and calls openCamera, and startCamera builds the preview, capture and analysis use
 * cases and binds them through flipCamera. The face processor's two callbacks start or cancel the
 * timer, whose onFinish calls takePhoto, and a saved photo dismisses the dialog and calls
 * onPhotoCaptured. All state sits in one singleton object, so fields keep their values from one
 * showing to the next, and each close path stops the processor and cancels the timer.
 */
package com.zoho.workerly.kiosk.temp

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.demo.kotlin.facedetector.FaceDetectorProcessor
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.FragmentCameraBinding
import com.zoho.workerly.kiosk.facedetection.VisionImageProcessor
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.zoho.workerly.kiosk.utils.Utils.cameraTimer
import com.zoho.workerly.kiosk.utils.Utils.dontShowAgainSet

/**
 * Being an object, this is one shared fragment instance, and every showing reuses the same
 * lateinit fields and binding.
 */
object CameraDialog : DialogFragment() {
    var needUpdateGraphicOverlayImageSourceInfo = true
    lateinit var timerService: CountDownTimer
    /**
     * Length of the countdown in seconds. init sets it to its argument plus one and resetTimer to
     * the stored camera timer plus one, but the timer reads it only when initTimerService builds
     * it.
     */
    var countDownTime: Long = 6
    lateinit var dialogView: FragmentCameraBinding
    lateinit var preview: Preview
    private var imageCapture: ImageCapture? = null
    lateinit var imageAnalyzer: ImageAnalysis
    lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var cameraExecutor: ExecutorService
    lateinit var photoFile: File
    var imageProcessor: VisionImageProcessor? = null
    private lateinit var outputDirectory: File
    lateinit var mActivity: Activity
    lateinit var afterCameraInterface: AfterCameraInterface
    /**
     * True means the countdown is not running. whenFaceIsDetected starts the timer only while this
     * is true, so a face reported on every frame does not restart the countdown each time.
     */
    var isTimerServiceCancelled = true
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    private const val REQUEST_CODE_PERMISSIONS = 10

    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    private const val TAG = "CameraXBasic"
    private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The dialog's back handling does the same cleanup as the on-screen back button, so the
        // processor and timer are stopped before the dialog goes away.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (imageProcessor != null) {
                    imageProcessor!!.stop()
                }
                if (CameraDialog::timerService.isInitialized) {
                    timerService.cancel()
                    isTimerServiceCancelled = true
                }
                dismiss()
                MLog.justChecking("*********************************BACK***********")
            }
        }
    }

    /**
     * Entry point and precondition for the rest: openCamera and the timer callbacks need
     * mActivity, timerService and the callback set here. The activity must be a Temp0Activity,
     * because openCamera casts it to check permissions.
     */
    fun init(
        mFragmentManager: FragmentManager?,
        countDownTime: Long = 5,
        afterCameraInterface: AfterCameraInterface,
        activity: Activity,
        kioskKey:String
    ) {
        MLog.justChecking("countDownTime $countDownTime")
        CameraDialog.afterCameraInterface = afterCameraInterface
        // The extra second lets the first tick show the full count: with the default 5 the timer
        // runs 6000 ms, the first tick reads about 5999 ms, which shows as 5, and the final 0 is
        // never shown.
        CameraDialog.countDownTime = countDownTime + 1
        mActivity = activity
        // The timer is built here with the duration just set, so later changes to countDownTime do
        // not take effect until this runs again.
        initTimerService()

        val dontShowAgainSet = Utils.alwaysSharedPreference().dontShowAgainSet

        // If the saved set already holds this kiosk key, the dialog opens directly. Otherwise the
        // notice is shown and the camera opens only when its continue button is tapped. A null set
        // throws here because of the non-null assertion.
        if (dontShowAgainSet?.contains(kioskKey)!!) {
            display(mFragmentManager!!)
        }
        else{
            Utils.dialogDisplayWithOneButton(
                activity,
                R.drawable.ic_settings_dialog,
                R.string.photoMandateTitle,
                R.string.cameraWillOpen_profilePictureDisclaimer,
                false,
                R.string.continueText,
                {
                display(mFragmentManager!!)
            },
            true,
            kioskKey
            )
        }
    }

    private fun display(mFragmentManager: FragmentManager): CameraDialog {
        show(mFragmentManager, TAG)
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The same full-screen style is handed to the custom Dialog in onCreateDialog through theme.
     */
    override fun getTheme(): Int {
        return R.style.AppTheme_FullScreenDialog
    }

    /**
     * Stretches the window to match its parent in both directions, adds the slide animation and
     * pins the window to the bottom.
     */
    override fun onStart() {
        super.onStart()

        MLog.justChecking("dialog :: 0")
        val dialog = dialog
        if (dialog != null) {
            MLog.justChecking("dialog :: 1")
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
        MLog.justChecking("dialog :: 2")
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is kept in a field because the timer callbacks, the analyzer thread and
        // flipCamera all reach the views through it.
        dialogView = FragmentCameraBinding.bind(inflater.inflate(R.layout.fragment_camera, container, false))
        // openCamera does nothing unless init has built the timer.
        openCamera()

        with(dialogView) {
            backButton.setOnClickListener {
                if (imageProcessor != null) {
                    imageProcessor!!.stop()
                }
                if (CameraDialog::timerService.isInitialized) {
                    timerService.cancel()
                    isTimerServiceCancelled = true
                }
                dismiss()
            }
            // The views stay hidden while the use cases are rebound and reappear one second later
            // through flipCamera's delayed post.
            flipCameraImageView.setOnClickListener {
                graphicOverlay.visibility = View.INVISIBLE
                viewFinder.visibility = View.INVISIBLE
                countdownTimerTextView.visibility = View.INVISIBLE

                // Toggles between the default front and back lenses. The field is shared, so the
                // analyzer's mirroring check and the next showing both follow this choice.
                cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }else{
                    CameraSelector.DEFAULT_FRONT_CAMERA
                }
                flipCamera(cameraSelector)

            }
        }
        return dialogView.root
    }

    /**
     * Restarts the countdown from its full length and marks it running. flipCamera calls this on
     * every bind, so the countdown starts as soon as the camera is bound, and a no-face result
     * cancels it.
     */
    fun resetTimer() {
        if (::timerService.isInitialized) {
            timerService.cancel()
            isTimerServiceCancelled = true
            countDownTime = WorkerlyKioskDelegate.alwaysPreference.cameraTimer + 1
            timerService.start()
            isTimerServiceCancelled = false
        }
    }
    fun initTimerService() {
        // Runs for countDownTime seconds and ticks once per second on the thread that builds it.
        timerService = object : CountDownTimer(countDownTime * 1000, 1000) {
            override fun onTick(millis: Long) {
                MLog.justChecking("tickticktick :: $millis")
                val time = millis / 1000
                // A tick that rounds down to zero is skipped, so the label never shows 0 before
                // onFinish hides it.
                if (time != 0L) {
                    dialogView.countdownTimerTextView.text = time.toString()
                }
            }

            // Marking the timer as cancelled lets a later face detection start a fresh countdown,
            // which is how a capture is retried after a failed save.
            override fun onFinish() {
                isTimerServiceCancelled = true

                dialogView.countdownTimerTextView.visibility = View.INVISIBLE

                if (mActivity != null) {
                    dialogView.faceScannerImageView.setImageDrawable(mActivity.getDrawable(R.drawable.ic_face_scanner_whiter))
                }

                takePhoto()

            }
        }
    }

    /**
     * Each showing gets a new single-thread executor for frame analysis, which onDestroyView shuts
     * down.
     */
    private fun openCamera() {
        if (::timerService.isInitialized) {

            cameraExecutor = Executors.newSingleThreadExecutor()
            outputDirectory = Utils.getOutputDirectory(mActivity)
            //resetting textView
            dialogView.countdownTimerTextView.text = Constants.EMPTY
            // Request camera permissions
            if ((mActivity as Temp0Activity).allPermissionsGranted()) {
                startCamera()
            } else {
                // Without camera permission the countdown is stopped and the dialog closed before
                // asking. The answer goes to mActivity's permission callback with request code 10.
                timerService.cancel()
                isTimerServiceCancelled = true
                dismiss()
                ActivityCompat.requestPermissions(
                    mActivity,
                    REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
                )
            }
        }
    }

    /**
     * Called by the processor when a frame has no face. Cancelling here means the next detected
     * face starts the countdown again from its full length.
     */
    fun whenNoFaceIsDetected(){
        dialogView.disclaimerTextView.text = mActivity.getString(R.string.noFacesDetected)
        timerService.cancel()
        isTimerServiceCancelled = true
    }

    /**
     * Called by the processor when a face is found. It restores the disclaimer text and starts the
     * timer only if it is not already running.
     */
    fun whenFaceIsDetected(){
        dialogView.disclaimerTextView.text = mActivity.getString(R.string.profilePictureDisclaimer)

        //checking if TimerService is cancelled. if yes only then starting the timer
        if (isTimerServiceCancelled) {
            MLog.justChecking("tickticktick :: started")
            isTimerServiceCancelled = false
            timerService.start()
        }
    }

    fun startCamera() {
        val context = activity!!
        // The provider arrives asynchronously, and the listener builds everything on the main
        // thread through the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener(Runnable {
            cameraProvider = cameraProviderFuture.get()
            preview = Preview.Builder().build().also {
                it.setSurfaceProvider(dialogView.viewFinder.surfaceProvider)
                dialogView.countdownTimerTextView.visibility = View.VISIBLE
            }
            // ImageCapture
            imageCapture = ImageCapture.Builder()
                .setTargetResolution(Size(640, 480))
                .build()

            cameraSelector.lensFacing
            Log.d(TAG, "graphicOverlay is null")

            // The singleton may still hold the processor from an earlier showing, so it is stopped
            // before being replaced.
            if (imageProcessor != null) {
                imageProcessor!!.stop()
            }
            try {
                val faceDetectorOptions =
                    getFaceDetectorOptionsForLivePreview(mActivity)
                // The two lambdas tie detection results to the countdown: no face cancels it and a
                // face starts it.
                imageProcessor = FaceDetectorProcessor(
                    mActivity,
                    faceDetectorOptions,
                    {whenNoFaceIsDetected()},
                    {whenFaceIsDetected()},
                )
            } catch (e: Exception) {
            }

            imageAnalyzer = ImageAnalysis.Builder()
                .build()
                .also {
                    // The analyzer runs on cameraExecutor, not the main thread, for every frame.
                    it.setAnalyzer(cameraExecutor) { imageProxy ->

                        MLog.justChecking("CAMERAAAFLIPPPP :: IN")

                        // Only the front lens is treated as mirrored when telling the overlay how
                        // to draw.
                        val isImageFlipped = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                        MLog.justChecking("CAMERAAAFLIPPPP :: $isImageFlipped :: $rotationDegrees")
                        // At 0 or 180 degrees the frame keeps its width and height. At 90 or 270
                        // they are swapped, so a 640x480 frame at 90 degrees is given to the
                        // overlay as 480x640.
                        if (rotationDegrees == 0 || rotationDegrees == 180) {
                            MLog.justChecking("CAMERAAAFLIPPPP :: 1")
                            dialogView.graphicOverlay.setImageSourceInfo(
                                imageProxy.width,
                                imageProxy.height,
                                isImageFlipped)
                        } else {
                            MLog.justChecking("CAMERAAAFLIPPPP :: 2")
                            dialogView.graphicOverlay.setImageSourceInfo(
                                imageProxy.height,
                                imageProxy.width,
                                isImageFlipped )
                        }
                        needUpdateGraphicOverlayImageSourceInfo = false
                        try {
                            // Only MlKitException is caught and logged, and any other exception
                            // from processing propagates out of the analyzer.
                            imageProcessor!!.processImageProxy(imageProxy, dialogView.graphicOverlay)
                        } catch (e: MlKitException) {
                            Log.e(TAG, "Failed to process image. Error: " + e.localizedMessage)
                        }
                    }
                }

            // The first bind uses whatever lens is currently selected, which may be the back lens
            // if it was flipped during an earlier showing.
            flipCamera(cameraSelector)

        }, ContextCompat.getMainExecutor(mActivity))
    }

    /**
     * Restarts the countdown, unbinds every use case, then binds preview, capture and analysis to
     * this fragment's lifecycle, so the camera stops when the fragment's lifecycle ends.
     */
    fun flipCamera(cameraSelector:CameraSelector){
        resetTimer()
        try {

            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalyzer
            )

            // Posts to the current thread's looper, so this must be called from a thread that has
            // one, such as the main thread.
            Handler(Looper.myLooper()!!).postDelayed({

                dialogView.graphicOverlay.visibility = View.VISIBLE
                dialogView.viewFinder.visibility = View.VISIBLE
                dialogView.countdownTimerTextView.visibility = View.VISIBLE

            }, 1000)

        } catch (exc: Exception) {
            // When binding fails, the delayed reveal is never posted, so views hidden by a flip
            // stay invisible.
            Log.e(TAG, "Use case binding failed", exc)
        }

    }

    /**
     * Returns silently if startCamera has not yet built the capture use case. The file is named
     * from the current time in the yyyy-MM-dd-HH-mm-ss-SSS pattern with .jpg appended, inside the
     * activity's output directory.
     */
    fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time-stamped output file to hold the image
        photoFile = File(
            outputDirectory,
            SimpleDateFormat(FILENAME_FORMAT, Locale.US
            ).format(System.currentTimeMillis()) + ".jpg")

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(mActivity),
            object : ImageCapture.OnImageSavedCallback {
                // A failed capture is only logged: the dialog stays open, and because onFinish
                // marked the timer cancelled, the next detected face runs a new countdown and
                // tries again.
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                }

                // The URI is stored in Utils.imageUri before the dialog is dismissed, so code
                // reacting to the close can read it.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = Uri.fromFile(photoFile)

                    //saving the path
                    Utils.imageUri = savedUri

                    MLog.justChecking("Photo capture succeeded: $savedUri")

                    dismiss()
                    MLog.justChecking("afterCameraInterface is going to be used")

                    // The callback is checked here, yet onDismiss calls onClosed on it without a
                    // check.
                    if (::afterCameraInterface.isInitialized) {
                        MLog.justChecking("afterCameraInterface has been initialised!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
                        afterCameraInterface.onPhotoCaptured(photoFile)
                    } else {
                        MLog.justChecking("afterCameraInterface NOT INITIALISED :-(")
                    }
                }
            })
    }

    /**
     * Shared cleanup for every way the dialog closes, followed by the onClosed callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (imageProcessor != null) {
            imageProcessor!!.stop()
        }
        if (::timerService.isInitialized) {
            timerService.cancel()
            isTimerServiceCancelled = true
        }
        afterCameraInterface.onClosed()
        super.onDismiss(dialog)
    }

    /**
     * The analysis thread of this showing ends with its view; the next showing makes its own.
     */
    override fun onDestroyView() {
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        super.onDestroyView()
    }

    /**
     * Cancelling a DialogFragment is followed by its dismissal, so this cleanup runs again in
     * onDismiss, and repeating it is harmless for the timer.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (imageProcessor != null) {
            imageProcessor!!.stop()
        }
        if (::timerService.isInitialized) {
            timerService.cancel()
            isTimerServiceCancelled = true
        }
    }

    /**
     * Only the performance mode, minimum face size and tracking flag feed the builder. Preferences
     * are stored as strings, so a minimum face size that is not a number throws
     * NumberFormatException, and a missing one falls back to 0.1.
     */
    private fun getFaceDetectorOptionsForLivePreview(pContext:Context): FaceDetectorOptions {
        getModeTypePreferenceValue(
            pContext,
            R.string.pref_key_live_preview_face_detection_landmark_mode,
            FaceDetectorOptions.LANDMARK_MODE_NONE
        )
        getModeTypePreferenceValue(
            pContext,
            R.string.pref_key_live_preview_face_detection_contour_mode,
            FaceDetectorOptions.CONTOUR_MODE_ALL
        )
        getModeTypePreferenceValue(
            pContext,
            R.string.pref_key_live_preview_face_detection_classification_mode,
            FaceDetectorOptions.CLASSIFICATION_MODE_NONE
        )
        val performanceMode: Int = getModeTypePreferenceValue(
            pContext,
            R.string.pref_key_live_preview_face_detection_performance_mode,
            FaceDetectorOptions.PERFORMANCE_MODE_FAST
        )
        val prefs =
            PreferenceManager.getDefaultSharedPreferences(pContext)

        // below code is to enable face tracking
        val enableFaceTracking = prefs.getBoolean(
            pContext.getString(
                R.string.pref_key_live_preview_face_detection_face_tracking
            ), false
        )
        val minFaceSize = prefs.getString(
            pContext.getString(
                (R.string.pref_key_live_preview_face_detection_min_face_size)
            ),
            "0.1"
        )!!.toFloat()

        val optionsBuilder = FaceDetectorOptions.Builder()
            .setPerformanceMode(performanceMode)
            .setMinFaceSize(minFaceSize)
        // Tracking is off unless the preference was set to true.
        if (enableFaceTracking) {
            optionsBuilder.enableTracking()
        }
        return optionsBuilder.build()
    }

    /**
     * Reads an integer mode that is stored as a string, using the default's decimal text when it
     * is absent. Text that is not an integer throws NumberFormatException.
     */
    private fun getModeTypePreferenceValue(pContext:Context, preferenceId: Int, defaultValue: Int): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(pContext)
        val modeTypeString =
            sharedPreferences.getString(pContext.getString(preferenceId), defaultValue.toString())
        return modeTypeString!!.toInt()
    }
}
