// Stand-in for CameraX's ImageCapture: takes the camera's current frame and saves it as a JPEG
// in a new MediaStore entry (ContentResolver insert + openOutputStream).
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Saves the latest frame given to onFrame as a fresh JPEG at fixed quality 95, rather than
 * capturing a new picture as CameraX does. The builder has no quality setting, and output options
 * accept only a MediaStore target, with no File or OutputStream targets.
 */
public final class ImageCapture extends UseCase {
    public interface OnImageSavedCallback {
        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(@NonNull ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        private final ContentResolver resolver;
        private final Uri collection;
        private final ContentValues values;

        private OutputFileOptions(ContentResolver resolver, Uri collection, ContentValues values) {
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }

        public static final class Builder {
            private final ContentResolver resolver;
            private final Uri collection;
            private final ContentValues values;

            public Builder(@NonNull ContentResolver resolver, @NonNull Uri collection, @NonNull ContentValues values) {
                this.resolver = resolver;
                this.collection = collection;
                this.values = values;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(resolver, collection, values);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    private volatile Bitmap currentFrame;

    private ImageCapture() {
    }

    @Override
    public void onFrame(@Nullable Bitmap frame) {
        currentFrame = frame;
    }

    public void takePicture(@NonNull OutputFileOptions options, @NonNull Executor executor,
                            @NonNull OnImageSavedCallback callback) {
        Bitmap frame = currentFrame;
        if (frame == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a camera", null)));
            return;
        }
        try {
            Uri uri = options.resolver.insert(options.collection, options.values);
            if (uri == null) {
                throw new IOException("MediaStore made no entry in " + options.collection);
            }
            try (OutputStream out = options.resolver.openOutputStream(uri)) {
                if (out == null || !frame.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw new IOException("Could not write " + uri);
                }
            }
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Saving the picture failed", e)));
        }
    }

    public static final class Builder {
        @NonNull
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
