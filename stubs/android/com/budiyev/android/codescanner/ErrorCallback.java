// Stand-in for the code-scanner library's ErrorCallback: told why a CodeScanner cannot scan.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
