package com.obrelix.addtrack.util.dialog;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obrelix.addtrack.databinding.DmaxSpotsDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading dialog: a title over a row of spots that run across, each a little after the one
 * before. The theme sets the spot count (R.styleable.Dialog, read by ProgressLayout).
 */
public class SpotsDialog extends AlertDialog {

    private static final int DELAY = 150;
    private static final int DURATION = 1500;
    private static final int SPOT_SIZE_DP = 8;

    private final List<ValueAnimator> animators = new ArrayList<>();
    private DmaxSpotsDialogBinding binding;
    private CharSequence message;

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DmaxSpotsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (message != null) {
            binding.dmaxSpotsTitle.setText(message);
        }
        addSpots();
    }

    private void addSpots() {
        ProgressLayout progress = binding.dmaxSpotsProgress;
        int size = Math.round(SPOT_SIZE_DP * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < progress.getSpotsCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(binding.dmaxSpotsTitle.getCurrentTextColor());
            View spot = new View(getContext());
            spot.setBackground(shape);
            spot.setTranslationX(-size);
            progress.addView(spot, new FrameLayout.LayoutParams(size, size, Gravity.CENTER_VERTICAL));

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setStartDelay((long) i * DELAY);
            animator.setInterpolator(new HesitateInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a ->
                    spot.setTranslationX((float) a.getAnimatedValue() * (progress.getWidth() + size) - size));
            animators.add(animator);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ValueAnimator animator : animators) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (binding != null) {
            binding.dmaxSpotsTitle.setText(message);
        }
    }
}
