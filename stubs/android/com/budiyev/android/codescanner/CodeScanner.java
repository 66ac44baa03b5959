// Stand-in for the code-scanner library's CodeScanner. The device has no camera; what the
// stand-in camera sees is the text of the system property addtrack.scanner.text, read as a QR
// code. While the preview runs it looks every half second; the first code it reads goes to the
// decode callback (on the main thread) and stops the preview, until startPreview is called again.
package com.budiyev.android.codescanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.nio.charset.StandardCharsets;

public class CodeScanner {
    public static final String SEEN_TEXT_PROPERTY = "addtrack.scanner.text";
    private static final long LOOK_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable look = this::look;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.context = context;
    }

    @Nullable
    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(@Nullable DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        if (previewActive) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        previewActive = true;
        handler.post(look);
    }

    public void stopPreview() {
        previewActive = false;
        handler.removeCallbacks(look);
    }

    public void releaseResources() {
        stopPreview();
    }

    private void look() {
        String text = System.getProperty(SEEN_TEXT_PROPERTY);
        if (text == null || text.isEmpty()) {
            handler.postDelayed(look, LOOK_INTERVAL_MS);
            return;
        }
        stopPreview();
        if (decodeCallback != null) {
            decodeCallback.onDecoded(new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
        }
    }
}
