// Stand-in for CameraX's ImageCaptureException: why a picture was not taken or saved.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
