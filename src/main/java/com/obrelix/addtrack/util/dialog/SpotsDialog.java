/*
 * onCreate builds the view and one ValueAnimator per spot. onStart starts them all and onStop
 * cancels them, so the spots move only while the dialog is showing. setMessage works before or
 * after show(): before onCreate, the text waits in a field that onCreate applies; after, it goes
 * to the title at once.
 */
package com.obrelix.addtrack.util.dialog;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.databinding.DmaxSpotsDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading dialog: a title over a row of spots that run across, each a little after the one
 * before. The theme (attributes of R.styleable.Dialog) gives the spot count and colour and the
 * title's default text and appearance.
 */
public class SpotsDialog extends AlertDialog {

    /**
     * Each spot starts 150 ms after the one before; with five spots, the last starts 600 ms after
     * the first.
     */
    private static final int DELAY = 150;
    /**
     * One pass across the row takes 1.5 s and then repeats without end.
     */
    private static final int DURATION = 1500;
    /**
     * Spot diameter in dp; addSpots turns it into pixels.
     */
    private static final int SPOT_SIZE_DP = 8;

    private final List<ValueAnimator> animators = new ArrayList<>();
    private DmaxSpotsDialogBinding binding;
    /**
     * Holds the text from setMessage until onCreate has a title view to put it in.
     */
    private CharSequence message;

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DmaxSpotsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reads styled attributes from the dialog's theme; the TypedArray has to be recycled after
        // the last read, which happens before addSpots.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(R.styleable.Dialog);
        int appearance = a.getResourceId(R.styleable.Dialog_DialogTitleAppearance, 0);
        if (appearance != 0) {
            binding.dmaxSpotsTitle.setTextAppearance(appearance);
        }
        // A message set before onCreate wins over the theme's default title text.
        binding.dmaxSpotsTitle.setText(message != null ? message : a.getString(R.styleable.Dialog_DialogTitleText));
        // Without a spot colour in the theme, the spots take the title's current text colour,
        // which already reflects the appearance applied above.
        int color = a.getColor(R.styleable.Dialog_DialogSpotColor, binding.dmaxSpotsTitle.getCurrentTextColor());
        a.recycle();
        addSpots(color);
    }

    private void addSpots(int color) {
        ProgressLayout progress = binding.dmaxSpotsProgress;
        // 8 dp in pixels: at density 2.0 this is 16 px.
        int size = Math.round(SPOT_SIZE_DP * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < progress.getSpotsCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            View spot = new View(getContext());
            spot.setBackground(shape);
            // Starts the spot just left of the row's start, where it stays until its animator
            // first runs.
            spot.setTranslationX(-size);
            progress.addView(spot, new FrameLayout.LayoutParams(size, size, Gravity.CENTER_VERTICAL));

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            // The start delay applies only before the first run. Because every animator has the
            // same duration, the i × 150 ms offset stays the same on every repeat.
            animator.setStartDelay((long) i * DELAY);
            animator.setInterpolator(new HesitateInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Maps 0..1 onto -size..width: with a width of 300 px and a size of 16 px, a value of
            // 0.5 gives 0.5 × 316 − 16 = 142 px. The width is read on each frame, so it follows
            // layout changes.
            animator.addUpdateListener(a ->
                    spot.setTranslationX((float) a.getAnimatedValue() * (progress.getWidth() + size) - size));
            animators.add(animator);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ValueAnimator animator : animators) {
            // onStart follows onCreate, so the list is full by the time it is walked; start() runs
            // each animator from the beginning, delay included.
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ValueAnimator animator : animators) {
            // cancel stops each spot where it is; the next onStart runs them again from the start.
            animator.cancel();
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (binding != null) {
            // Before onCreate the binding is null, and the text waits in message.
            binding.dmaxSpotsTitle.setText(message);
        }
    }
}
