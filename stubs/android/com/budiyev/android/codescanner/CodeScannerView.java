// Stand-in for the code-scanner library's CodeScannerView: the frame, placed from layout XML,
// that a CodeScanner previews into.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
