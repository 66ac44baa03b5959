// Stand-in for CameraX's Preview: passes each camera frame to the surface provider that shows it.
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frames reach the provider as Bitmaps, not CameraX SurfaceRequests.
 */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void showFrame(@NonNull Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    @Override
    public void onFrame(@Nullable Bitmap frame) {
        if (frame != null && surfaceProvider != null) {
            surfaceProvider.showFrame(frame);
        }
    }

    public static final class Builder {
        @NonNull
        public Preview build() {
            return new Preview();
        }
    }
}
