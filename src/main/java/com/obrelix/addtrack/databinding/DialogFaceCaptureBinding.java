package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * A ViewBinding implementation for the {@code dialog_face_capture.xml} layout file.
 * This class provides a strongly typed way to access views in the {@code LinearLayout}.
 */
public final class DialogFaceCaptureBinding implements ViewBinding {
    /**
     * The root {@link LinearLayout} of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Button for canceling the face capture dialog.
     */
    @NonNull
    public final Button btnCancel;

    /**
     * A Button for confirming the face capture.
     */
    @NonNull
    public final Button btnOk;

    /**
     * An ImageView for previewing the captured face image.
     */
    @NonNull
    public final AppCompatImageView previewImgView;

    /**
     * Private constructor to prevent direct instantiation.
     *
     * @param rootView       The root LinearLayout of the view.
     * @param btnCancel      The Button for canceling the dialog.
     * @param btnOk          The Button for confirming the image.
     * @param previewImgView The AppCompatImageView for previewing the image.
     */
    private DialogFaceCaptureBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
                                     @NonNull Button btnOk, @NonNull AppCompatImageView previewImgView) {
        // Only bind() calls this constructor, after all three lookups returned non-null. btnCancel
        // and btnOk share the Button type, so swapping them would compile and wire each button to
        // the other's field.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.previewImgView = previewImgView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root {@link View}.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view object that was passed to bind().
        return rootView;
    }

    /**
     * Inflates a new {@link DialogFaceCaptureBinding} from a LayoutInflater.
     * This method calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with root as null, and attachToRoot as false.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of DialogFaceCaptureBinding.
     */
    @NonNull
    public static DialogFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not turned into LayoutParams until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@link DialogFaceCaptureBinding} from a LayoutInflater and an optional parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   An optional parent ViewGroup to which the inflated hierarchy will be attached.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of DialogFaceCaptureBinding.
     */
    @NonNull
    public static DialogFaceCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than the
        // parent.
        View view = inflater.inflate(R.layout.dialog_face_capture, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given root {@link View} to a new {@link DialogFaceCaptureBinding} instance.
     *
     * @param rootView The root view to bind.
     * @return A new instance of DialogFaceCaptureBinding.
     * @throws NullPointerException if a required view is not found.
     */
    @NonNull
    public static DialogFaceCaptureBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookups stop at the first miss, so only the earliest missing id in this order is
            // reported.
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.previewImgView;
            // The view with id previewImgView must be an AppCompatImageView or a subclass of it.
            // Any other ImageView throws ClassCastException on this assignment rather than
            // breaking to the missing-view message.
            AppCompatImageView previewImgView = ViewBindings.findChildViewById(rootView, id);
            if (previewImgView == null) {
                break missingId;
            }

            // All required views are found, so create a new binding instance.
            return new DialogFaceCaptureBinding((LinearLayout) rootView, btnCancel, btnOk, previewImgView);
        }

        // If any required view is not found, throw a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
