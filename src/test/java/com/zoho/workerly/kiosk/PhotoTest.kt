/*
 * Runs the check-in photo flow against Robolectric's camera service with a front camera added by
 * hand. The tests supply what the emulated device never does: a preview surface, frames for the
 * face detector and the saved picture. The first test follows the disclaimer, the countdown that
 * depends on a face, the capture request, and an upload that ends with the photo deleted. The
 * others check that check-out-now leaves the photo disclaimer showing, that recreating the
 * activity drops the camera dialog, and the denied-permission paths to the rationale and the app's
 * settings page. The private helpers read CameraX internals by reflection, so they depend on its
 * field names.
 */
package com.zoho.workerly.kiosk

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.provider.Settings
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.AdapterCameraInternal
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.recyclerview.widget.RecyclerView
import com.zoho.workerly.kiosk.temp.CameraDialog
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.cameraTimer
import com.zoho.workerly.kiosk.utils.Utils.dontShowAgainSet
import java.io.File
import java.util.Deque
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * Every test turns on mandatePhoto for the portal's kiosk before signIn, so the flag is in place
 * when the kiosk's settings load.
 */
class PhotoTest : KioskTest() {

    @Test
    fun checkInWithPhotoUploadsThePhotoAndDeletesIt() {
        checkInUpToThePhoto()

        // The disclaimer; "don't show again" is kept for this kiosk key, and the camera opens.
        val disclaimer = ShadowDialog.getLatestDialog()
        // Ticking the box before pressing the button is what stores 1234 in dontShowAgainSet.
        disclaimer.findViewById<CheckBox>(R.id.checkedTextView)!!.performClick()
        disclaimer.findViewById<View>(R.id.button)!!.performClick()
        idle()
        assertTrue(Utils.alwaysSharedPreference().dontShowAgainSet!!.contains("1234"))
        // isBound can throw before the camera provider is ready, so a failure counts as not yet
        // bound.
        waitUntil("camera bound") { runCatching { CameraDialog.cameraProvider.isBound(CameraDialog.preview) }.getOrDefault(false) }
        showPreview()
        // The camera dialog fills the height of the screen and uses the slide animation style.
        val window = CameraDialog.dialog!!.window!!.attributes
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height)
        assertEquals(R.style.AppTheme_Slide, window.windowAnimations)

        // Robolectric's camera sends no frames: the test hands the face detector what the analyzer would.
        // No face stops the countdown that began when the camera opened; a face starts it again.
        val overlay = CameraDialog.dialogView.graphicOverlay
        // Frames go straight to the image processor together with the dialog's overlay, as the
        // analyzer would hand them over.
        CameraDialog.imageProcessor!!.processBitmap(frame(blank = true), overlay)
        // Ten seconds of main-looper time with no face: the disclaimer says so and no capture is
        // queued.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.noFacesDetected), CameraDialog.dialogView.disclaimerTextView.text)
        assertNull(pendingCapture())
        CameraDialog.imageProcessor!!.processBitmap(frame(blank = false), overlay)
        // cameraTimer is counted in seconds; one more second lets the countdown run out and queue
        // a capture.
        ShadowLooper.idleMainLooper(Utils.alwaysSharedPreference().cameraTimer + 1, TimeUnit.SECONDS)
        val capture = pendingCapture()!!
        val photo = capture.outputFileOptions!!.file!!
        assertEquals(Utils.getOutputDirectory(activity), photo.parentFile)

        // The device's part, which Robolectric's capture session never does: the picture is saved.
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
        // The bytes are arbitrary; the upload has to carry them unchanged.
        photo.writeBytes(jpeg)
        // Calling the on-disk callback by hand is what starts the upload.
        capture.onDiskCallback!!.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        waitUntil("upload") { state.lastUpload() != null }
        val upload = state.lastUpload()!!
        // The upload carries the start operation, the saved file's name and its bytes.
        assertEquals("start", upload.operation)
        assertEquals(photo.name, upload.fileName)
        assertArrayEquals(jpeg, upload.bytes)
        // By the time the upload is recorded, the camera dialog has been dismissed.
        assertFalse(CameraDialog.isAdded)
        // The photo is deleted only after the server answers, so the test waits for the deletion
        // rather than checking at once.
        waitUntil("photo deleted after the 200") { !photo.exists() }
    }

    @Test
    fun checkOutNowLeavesThePhotoDisclaimerOpen() {
        // The permission is granted and a photo is mandated, but no camera is added, because only
        // the next dialog is checked.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        state.portalByName("standin").kiosk.mandatePhoto = true
        startedAnHourAgo("1234")
        signIn()
        enterPin("1234")
        click(R.id.checkOutButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton)!!.performClick()
        idle()
        // The latest showing dialog must be the photo disclaimer, titled as the photo mandate.
        assertEquals(app.getString(R.string.photoMandateTitle), dialogTitle())
    }

    @Test
    fun cameraClosesWhenTheScreenIsRecreated() {
        checkInUpToThePhoto()
        // Pressing the disclaimer's button without ticking the box opens the camera dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button)!!.performClick()
        idle()
        assertTrue(CameraDialog.isAdded)
        // recreate() destroys and rebuilds the activity, and the camera dialog must not survive
        // it.
        controller.recreate()
        waitUntil("details screen again") { shown(R.id.yetToRelativeLayout) }
        assertFalse(CameraDialog.isAdded)
    }

    @Test
    fun deniedCameraShowsWhyThenPhoneSettings() {
        // The permission is not granted here, so signing in leads to the photo mandate notice,
        // whose button asks for the camera.
        state.portalByName("standin").kiosk.mandatePhoto = true
        signIn()
        waitUntil("photo mandate notice") { dialogMessage() == app.getString(R.string.photoMandateInfo) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button)!!.performClick()
        // lastRequestedPermission holds the request code that onRequestPermissionsResult must be
        // given back.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)

        // Denied, the system may ask again: the app says why.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // Robolectric does not answer permission requests, so the test delivers the denial itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_critical_for_denied), dialogMessage())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button)!!.performClick()

        // At check-in the camera dialog closes itself and asks again.
        enterPin("1234")
        // With the permission still denied, the disclaimer's button at check-in closes the camera
        // dialog and makes a new request.
        checkInOnFirstJob()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button)!!.performClick()
        idle()
        assertFalse(CameraDialog.isAdded)
        val again = shadowOf(activity).lastRequestedPermission
        // assertNotSame shows that a second request was recorded, not the first one kept.
        assertNotSame(request, again)

        // Denied for good: the app's page in the phone settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_critical_for_never), dialogMessage())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button)!!.performClick()
        // The final denial leads to the system's app-details page for this package.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /** A kiosk that asks for a photo, a front camera and its permission: Tom's check-in, up to the photo's disclaimer. */
    private fun checkInUpToThePhoto() {
        // The camera is added before anything binds one, so CameraX finds it when the dialog
        // opens.
        addFrontCamera()
        // Android creates the manifest's providers when the process starts; Robolectric does not,
        // and its process may keep ML Kit from an earlier test.
        if (runCatching { MlKitContext.getInstance() }.isFailure)
            // Registering the provider under its package-based authority initialises ML Kit for
            // the face detector.
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, app.packageName + ".mlkitinitprovider")
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        state.portalByName("standin").kiosk.mandatePhoto = true
        signIn()
        enterPin("1234")
        checkInOnFirstJob()
    }

    /** The device's front camera as Robolectric's camera service holds it: what CameraX reads to bind. */
    private fun addFrontCamera() {
        // newCameraCharacteristics starts with no keys set, so each key CameraX reads is set on
        // its shadow.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val camera: ShadowCameraCharacteristics = Shadow.extract(characteristics)
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        // Stream formats as the camera service lists them: preview (0x22), YUV (0x23), JPEG (0x21).
        val sizes = listOf(Size(320, 240), Size(640, 480), Size(1280, 720))
        // Every format is listed at every size: three formats by three sizes gives nine
        // configurations.
        val streams = listOf(0x22, 0x23, 0x21).flatMap { f -> sizes.map { f to it } }
        // Every configuration gets the same minimum frame duration; the remaining tables are left
        // empty or null.
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMap(
            streams.map { (f, s) -> StreamConfiguration(f, s.width, s.height, false) }.toTypedArray(),
            streams.map { (f, s) -> StreamConfigurationDuration(f, s.width, s.height, 33_333_333L) }.toTypedArray(),
            arrayOf(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, false))
        // Registers the characteristics as camera 1 with the shadowed CameraManager, which is
        // where CameraX looks for cameras.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
    }

    private fun checkInOnFirstJob() {
        // The first row needs a view holder before it can be tapped, so the test waits for layout.
        waitUntil("job list") { view<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) != null }
        view<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tableItemTextView)!!.performClick()
        // click() moves the clock on by 2 s, so this tap is not ignored as too soon after the row
        // tap.
        click(R.id.checkInButton)
    }

    /** A camera frame: a covered lens (one grey all over) or a scene with content. */
    private fun frame(blank: Boolean): Bitmap =
        Bitmap.createBitmap(IntArray(64 * 48) { if (blank) Color.GRAY else Color.rgb(it % 256, it / 13 % 256, 90) }, 64, 48, Bitmap.Config.ARGB_8888)

    /**
     * The display's part, which Robolectric's SurfaceView never does: a surface for the preview, so
     * that CameraX configures its capture session with Robolectric's camera as on a device.
     */
    private fun showPreview() {
        // Reflection reaches the PreviewView's implementation and its surface-request callback,
        // which are CameraX private fields.
        val display: Any = ReflectionHelpers.getField(CameraDialog.dialogView.viewFinder, "mImplementation")
        val surfaceCallback: Any = ReflectionHelpers.getField(display, "mSurfaceRequestCallback")
        // The surface request appears only after the preview use case binds, so the test polls for
        // it.
        waitUntil("preview surface request") { ReflectionHelpers.getField<SurfaceRequest?>(surfaceCallback, "mSurfaceRequest") != null }
        // A surface backed by a texture satisfies the request; the executor runs callbacks inline,
        // and the result callback does nothing.
        ReflectionHelpers.getField<SurfaceRequest>(surfaceCallback, "mSurfaceRequest")
            .provideSurface(Surface(SurfaceTexture(0)), { it.run() }) {}
        // A capture can run only after the camera's capture session reports OPENED.
        waitUntil("capture session") {
            val camera = (CameraDialog.preview.camera as AdapterCameraInternal).implementation
            ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(camera, "mCaptureSession"), "mState").toString() == "OPENED"
        }
    }

    /** The capture the dialog asked CameraX for and that the camera has not finished. */
    private fun pendingCapture(): TakePictureRequest? {
        // imageCapture is read from the CameraDialog object by reflection.
        val capture: ImageCapture = ReflectionHelpers.getField(CameraDialog, "imageCapture")
        val manager: Any = ReflectionHelpers.getField(capture, "mTakePictureManager")
        val capturing: Any? = ReflectionHelpers.getField(manager, "mCapturingRequest")
        // A request in progress comes first; otherwise the oldest queued request is returned, or
        // null when nothing has been asked for.
        return capturing?.let { ReflectionHelpers.getField<TakePictureRequest>(it, "mTakePictureRequest") }
            ?: ReflectionHelpers.getField<Deque<TakePictureRequest>>(manager, "mNewRequests").peekFirst()
    }

    /**
     * Title of the latest dialog while it is still showing, otherwise null.
     */
    private fun dialogTitle(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.titleTextView)?.text?.toString()

    /**
     * Message of the latest dialog while it is still showing, otherwise null.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.messageTextView)?.text?.toString()
}
