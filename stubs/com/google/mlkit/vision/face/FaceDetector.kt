// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), which no registry here serves.
// It runs no detection model: every non-empty frame holds one face, centred, half the frame wide;
// a blank frame (one even value all over, as from a covered lens) holds none.
package com.google.mlkit.vision.face

import android.graphics.Color
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.nio.ByteBuffer

class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {

    private var closed = false

    /** The faces in the frame; the task is already complete. */
    fun process(image: InputImage): Task<List<Face>> {
        if (closed) return Tasks.forException(MlKitException("The detector is closed.", MlKitException.UNAVAILABLE))
        val width = image.width
        val height = image.height
        // The one face is half the frame wide: it counts only when the options accept a face that size.
        if (width <= 0 || height <= 0 || options.minFaceSize > 0.5f || !hasContent(image)) {
            return Tasks.forResult(emptyList())
        }
        val box = Rect(width / 4, height / 4, width * 3 / 4, height * 3 / 4)
        return Tasks.forResult(listOf(Face(box, if (options.trackingEnabled) 0 else null)))
    }

    override fun close() {
        closed = true
    }

    /** Whether samples of the frame's brightness differ; a frame whose pixels cannot be read counts as having content. */
    private fun hasContent(image: InputImage): Boolean {
        val samples = IntArray(SAMPLES)
        val bitmap = image.bitmapInternal
        val luma: ByteBuffer? = image.byteBuffer ?: image.planes?.firstOrNull()?.buffer
        when {
            bitmap != null -> for (i in samples.indices) {
                val pixel = bitmap.getPixel(i * 7919 % bitmap.width, i * 104729 % bitmap.height)
                samples[i] = (Color.red(pixel) * 3 + Color.green(pixel) * 6 + Color.blue(pixel)) / 10
            }
            luma != null && luma.limit() > 0 -> for (i in samples.indices) {
                // NV21, YV12 and YUV_420_888 all start with the brightness plane.
                samples[i] = luma.get((i.toLong() * minOf(luma.limit(), image.width * image.height) / SAMPLES).toInt()).toInt() and 0xff
            }
            else -> return true
        }
        return samples.maxOrNull()!! - samples.minOrNull()!! > BLANK_SPREAD
    }

    private companion object {
        const val SAMPLES = 64
        const val BLANK_SPREAD = 8
    }
}
