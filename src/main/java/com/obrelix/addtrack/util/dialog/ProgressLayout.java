/*
 * A FrameLayout that reads one integer attribute from the Dialog styleable when it is constructed
 * and exposes it as a spot count.
 */
package com.obrelix.addtrack.util.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obrelix.addtrack.R;

public class ProgressLayout extends FrameLayout {

    private static final int DEFAULT_COUNT = 5;

    private int spotsCount;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs, defStyleAttr, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Resolves values from the XML attributes, then the theme style attribute, then the
        // default style resource; the three-argument constructor passes 0 for the resource, so
        // only the theme attribute applies there.
        TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Dialog, defStyleAttr, defStyleRes);
        // Reads entry 1 of the Dialog styleable array, and falls back to 5 when no source sets it.
        this.spotsCount = a.getInt(1, DEFAULT_COUNT);
        // Returns the TypedArray to its pool; it must not be read after this call.
        a.recycle();
    }

    public int getSpotsCount() {
        return spotsCount;
    }
}
