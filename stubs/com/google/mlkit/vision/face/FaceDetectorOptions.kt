// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), which no registry here serves.
// It runs no detection model: every non-empty frame holds one face, centred, half the frame wide;
// a blank frame (one even value all over, as from a covered lens) holds none.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(
    internal val performanceMode: Int,
    internal val minFaceSize: Float,
    internal val trackingEnabled: Boolean
) {

    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var minFaceSize = 0.1f
        private var trackingEnabled = false

        fun setPerformanceMode(performanceMode: Int) = apply { this.performanceMode = performanceMode }

        /** The smallest face to report, as a share of the frame's width. */
        fun setMinFaceSize(minFaceSize: Float) = apply { this.minFaceSize = minFaceSize }

        fun enableTracking() = apply { trackingEnabled = true }

        fun build() = FaceDetectorOptions(performanceMode, minFaceSize, trackingEnabled)
    }

    companion object {
        const val LANDMARK_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
        const val CLASSIFICATION_MODE_NONE = 1
        const val PERFORMANCE_MODE_FAST = 1
    }
}
