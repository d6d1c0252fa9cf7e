// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), which no registry here serves.
// It runs no detection model: every non-empty frame holds one face, centred, half the frame wide;
// a blank frame (one even value all over, as from a covered lens) holds none.
package com.google.mlkit.vision.face

object FaceDetection {

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
