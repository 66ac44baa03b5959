// Stand-in for CameraX's ImageProxy: one frame given to an analyzer; closing it lets the next
// frame through.
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;

public final class ImageProxy implements AutoCloseable {
    private final Bitmap frame;
    private final Runnable onClose;

    ImageProxy(Bitmap frame, Runnable onClose) {
        this.frame = frame;
        this.onClose = onClose;
    }

    @NonNull
    public ImageInfo getImageInfo() {
        return new ImageInfo();
    }

    @NonNull
    public Bitmap toBitmap() {
        return frame;
    }

    @Override
    public void close() {
        onClose.run();
    }
}
