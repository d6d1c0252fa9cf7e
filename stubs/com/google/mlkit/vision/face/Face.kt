// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), which no registry here serves.
// It runs no detection model: every non-empty frame holds one face, centred, half the frame wide;
// a blank frame (one even value all over, as from a covered lens) holds none.
package com.google.mlkit.vision.face

import android.graphics.Rect

/** A face found in a frame: where it is, and its id across frames when tracking is on. */
class Face internal constructor(val boundingBox: Rect, val trackingId: Int?)
