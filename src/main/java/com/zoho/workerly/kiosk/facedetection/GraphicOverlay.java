package com.zoho.workerly.kiosk.facedetection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view laid over the camera preview for the face detector's results. It holds the size of
 * the analysed frames (already turned upright) and whether they are mirrored, which is what maps
 * frame coordinates onto this view.
 */
public class GraphicOverlay extends View {
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the camera's analysis thread for every frame, so the redraw is posted.
     */
    public synchronized void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.isImageFlipped = isFlipped;
        postInvalidate();
    }
}
