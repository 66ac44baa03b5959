// Stand-in for CameraX's UseCase: something bound to the camera that receives its frames.
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;

public abstract class UseCase {
    /** A new camera frame, or null once the use case is unbound from the camera. */
    public abstract void onFrame(@Nullable Bitmap frame);
}
