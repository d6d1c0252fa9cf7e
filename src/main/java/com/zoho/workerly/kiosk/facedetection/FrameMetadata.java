package com.zoho.workerly.kiosk.facedetection;

/**
 * Size and rotation of a raw camera frame handed to VisionImageProcessor.processByteBuffer.
 */
public class FrameMetadata {
    private final int width;
    private final int height;
    private final int rotation;

    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Degrees clockwise that turn the frame upright: 0, 90, 180 or 270. */
    public int getRotation() {
        return rotation;
    }
}
