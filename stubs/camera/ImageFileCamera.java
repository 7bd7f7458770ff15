/*
 * Stand-in for the camera hardware's preview stream. Off a device no camera delivers frames, so this one
 * films a picture: the image file that the Java system property "prizepoll.camera.image" names (PNG or
 * JPEG), fitted into the preview size on white and sent as NV21 preview frames, ten a second, to the
 * camera's preview callback until the preview stops. With the property unset the camera sees nothing and
 * sends no frame. The property is read again on every frame, so the camera can be pointed at another image
 * while it runs.
 */
package camera;

import android.hardware.Camera;
import android.util.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ImageFileCamera {
    public static final String IMAGE_PROPERTY = "prizepoll.camera.image";
    private static final long FRAME_INTERVAL_MILLIS = 100;
    private static final Map<Camera, Thread> previews = new IdentityHashMap<>();

    private ImageFileCamera() {
    }

    public static synchronized void startPreview(Camera camera, int width, int height, Camera.PreviewCallback callback) {
        stopPreview(camera);
        Thread preview = new Thread(() -> {
            String shownPath = null;
            byte[] frame = null;
            while (!Thread.currentThread().isInterrupted()) {
                String path = System.getProperty(IMAGE_PROPERTY, "");
                if (!path.equals(shownPath)) {
                    shownPath = path;
                    frame = path.isEmpty() ? null : toFrame(path, width, height);
                }
                if (frame != null) {
                    callback.onPreviewFrame(frame.clone(), camera);
                }
                try {
                    Thread.sleep(FRAME_INTERVAL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "ImageFileCamera");
        preview.setDaemon(true);
        previews.put(camera, preview);
        preview.start();
    }

    public static synchronized void stopPreview(Camera camera) {
        Thread preview = previews.remove(camera);
        if (preview != null) {
            preview.interrupt();
        }
    }

    /** The image scaled to fit width x height, centred on white, as NV21: luminance, then neutral colour. */
    private static byte[] toFrame(String path, int width, int height) {
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            Log.w("ImageFileCamera", "Cannot read the image " + path);
            return null;
        }
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
        int shownWidth = (int) (image.getWidth() * scale);
        int shownHeight = (int) (image.getHeight() * scale);
        int left = (width - shownWidth) / 2;
        int top = (height - shownHeight) / 2;
        for (int y = 0; y < shownHeight; y++) {
            for (int x = 0; x < shownWidth; x++) {
                int rgb = image.getRGB((int) (x / scale), (int) (y / scale));
                int alpha = rgb >>> 24;
                int luma = (299 * ((rgb >> 16) & 0xFF) + 587 * ((rgb >> 8) & 0xFF) + 114 * (rgb & 0xFF)) / 1000;
                frame[(top + y) * width + left + x] = (byte) ((luma * alpha + 255 * (255 - alpha)) / 255);
            }
        }
        return frame;
    }
}
