// Stand-in for CameraX's ImageAnalysis: hands camera frames to the analyzer on its executor,
// keeping only the latest: no frame is given while the previous ImageProxy is still open.
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOpen;

    private ImageAnalysis() {
    }

    public void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public synchronized void onFrame(@Nullable Bitmap frame) {
        if (frame == null || analyzer == null || frameOpen) {
            return;
        }
        frameOpen = true;
        ImageProxy image = new ImageProxy(frame, () -> {
            synchronized (this) {
                frameOpen = false;
            }
        });
        executor.execute(() -> analyzer.analyze(image));
    }

    public static final class Builder {
        @NonNull
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
