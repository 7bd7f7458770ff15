/*
 * Stand-in for com.google.android.gms.vision.Frame (Mobile Vision, play-services-vision, which is not on
 * the class path): one camera frame, its image data and its metadata.
 */
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
    private final Metadata metadata = new Metadata();
    private ByteBuffer imageData;

    private Frame() {
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The image's luminance: for the NV21 frames of a camera preview, its first width x height bytes. */
    public ByteBuffer getGrayscaleImageData() {
        return imageData.duplicate();
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }

    public static class Metadata {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
