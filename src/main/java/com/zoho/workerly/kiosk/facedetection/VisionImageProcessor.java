package com.zoho.workerly.kiosk.facedetection;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

/**
 * Implementations take frames from three sources and draw their results onto the given overlay.
 * stop() ends processing and releases what they hold.
 */
public interface VisionImageProcessor {

    /** Processes a bitmap image.   */
    void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay);

    /** Processes ByteBuffer image data. */
    void processByteBuffer(
            ByteBuffer data,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay)
            throws MlKitException;

    /** Processes ImageProxy image data. */
    void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay)
            throws MlKitException;

    /** Stops processing and releases resources. */
    void stop();
}
