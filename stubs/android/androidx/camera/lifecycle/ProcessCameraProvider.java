// Stand-in for CameraX's ProcessCameraProvider: the app's one camera. There is no camera device;
// the camera sees the picture in the image file named by the system property
// addtrack.camera.image (read with BitmapFactory each frame), or darkness when it names none.
// While use cases are bound, a frame goes to them twice a second, whenever their lifecycle owner
// is started; an owner's destruction unbinds its use cases.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike CameraX, getInstance ignores its context and completes at once, bindToLifecycle ignores
 * the selector and returns no Camera, and binding a use case to a second owner silently moves it
 * instead of throwing. Frames come from a file, on the main thread, every 500 ms, and unbinding
 * sends each use case a null frame.
 */
public final class ProcessCameraProvider {
    public static final String SEEN_IMAGE_PROPERTY = "addtrack.camera.image";
    private static final long FRAME_INTERVAL_MS = 500;
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    public void bindToLifecycle(@NonNull LifecycleOwner owner, @NonNull CameraSelector cameraSelector, @NonNull UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind to a destroyed lifecycle");
        }
        for (UseCase useCase : useCases) {
            bound.put(useCase, owner);
        }
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void unbindAll() {
        handler.removeCallbacks(frame);
        for (UseCase useCase : bound.keySet()) {
            useCase.onFrame(null);
        }
        bound.clear();
    }

    private void frame() {
        Bitmap picture = null;
        for (Iterator<Map.Entry<UseCase, LifecycleOwner>> it = bound.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<UseCase, LifecycleOwner> e = it.next();
            Lifecycle.State state = e.getValue().getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                e.getKey().onFrame(null);
                it.remove();
            } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                if (picture == null) picture = seenPicture();
                e.getKey().onFrame(picture);
            }
        }
        if (!bound.isEmpty()) {
            handler.postDelayed(frame, FRAME_INTERVAL_MS);
        }
    }

    private static Bitmap seenPicture() {
        String path = System.getProperty(SEEN_IMAGE_PROPERTY);
        Bitmap picture = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("ProcessCameraProvider", "Camera cannot read " + path, e);
            }
        }
        if (picture == null) {
            picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLACK);
        }
        return picture;
    }
}
