/*
 * Sends camera frames, bitmaps and NV21 buffers through one ML Kit detector and reports on the
 * main executor whether each frame holds a face. All three entry points go through detect, which
 * hands each frame an onDone action. Only processImageProxy passes a real one, closing the
 * ImageProxy, while the other two pass nothing. isShutdown, set by stop, makes detect and
 * processImageProxy finish a frame at once without detecting.
 */
package com.google.mlkit.vision.demo.kotlin.facedetector

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.zoho.workerly.kiosk.facedetection.FrameMetadata
import com.zoho.workerly.kiosk.facedetection.GraphicOverlay
import com.zoho.workerly.kiosk.facedetection.VisionImageProcessor
import java.nio.ByteBuffer

/**
 * Runs ML Kit face detection on each frame and tells the camera screen, on the main thread,
 * whether the frame holds a face: onFace when it holds one or more, onNoFace when it holds none.
 * A camera frame is closed once its detection ends, so the camera sends the next one.
 */
class FaceDetectorProcessor(
    context: Context,
    detectorOptions: FaceDetectorOptions,
    private val onNoFace: () -> Unit,
    private val onFace: () -> Unit
) : VisionImageProcessor {

    private val detector = FaceDetection.getClient(detectorOptions)
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    @Volatile
    private var isShutdown = false

    override fun processBitmap(bitmap: Bitmap, graphicOverlay: GraphicOverlay) {
        detect(InputImage.fromBitmap(bitmap, 0)) {}
    }

    override fun processByteBuffer(
        data: ByteBuffer,
        frameMetadata: FrameMetadata,
        graphicOverlay: GraphicOverlay
    ) {
        detect(
            InputImage.fromByteBuffer(
                data, frameMetadata.width, frameMetadata.height, frameMetadata.rotation,
                InputImage.IMAGE_FORMAT_NV21
            )
        ) {}
    }

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        val mediaImage = image.image
        // The proxy is closed on this early return too, so the camera keeps sending frames.
        if (isShutdown || mediaImage == null) {
            image.close()
            return
        }
        detect(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)) { image.close() }
    }

    private fun detect(inputImage: InputImage, onDone: () -> Unit) {
        if (isShutdown) {
            // onDone still runs, so a frame arriving after stop is closed without detection.
            onDone()
            return
        }
        val task: Task<List<Face>> = detector.process(inputImage)
        // onDone is added as a completion listener, so it runs after success and after failure
        // alike.
        task.addOnSuccessListener(mainExecutor) { faces ->
            if (faces.isEmpty()) onNoFace() else onFace()
        }.addOnFailureListener(mainExecutor) { e ->
            Log.e(TAG, "Face detection failed", e)
        }.addOnCompleteListener(mainExecutor) { onDone() }
    }

    override fun stop() {
        isShutdown = true
        // This closes the detector; frames arriving after it are stopped by the isShutdown checks.
        detector.close()
    }

    private companion object {
        const val TAG = "FaceDetectorProcessor"
    }
}
