package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.util.dialog.ProgressLayout;

/**
 * A ViewBinding implementation for the {@code dmax_spots_dialog.xml} layout file.
 * This class provides a strongly typed way to access views in the {@code LinearLayout}.
 */
public final class DmaxSpotsDialogBinding implements ViewBinding {
    /**
     * The root {@link LinearLayout} of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A custom ProgressLayout for displaying progress.
     */
    @NonNull
    public final ProgressLayout dmaxSpotsProgress;

    /**
     * A TextView for displaying the title of the dialog.
     */
    @NonNull
    public final TextView dmaxSpotsTitle;

    /**
     * Private constructor to prevent direct instantiation.
     *
     * @param rootView         The root LinearLayout of the view.
     * @param dmaxSpotsProgress The ProgressLayout for showing a progress animation.
     * @param dmaxSpotsTitle   The TextView for the dialog's title.
     */
    private DmaxSpotsDialogBinding(@NonNull LinearLayout rootView,
                                   @NonNull ProgressLayout dmaxSpotsProgress,
                                   @NonNull TextView dmaxSpotsTitle) {
        // Only bind() calls this constructor, after both lookups returned non-null.
        this.rootView = rootView;
        this.dmaxSpotsProgress = dmaxSpotsProgress;
        this.dmaxSpotsTitle = dmaxSpotsTitle;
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
     * Inflates a new {@link DmaxSpotsDialogBinding} from a LayoutInflater.
     * This method calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with root as null, and attachToRoot as false.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of DmaxSpotsDialogBinding.
     */
    @NonNull
    public static DmaxSpotsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not turned into LayoutParams until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@link DmaxSpotsDialogBinding} from a LayoutInflater and an optional parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   An optional parent ViewGroup to which the inflated hierarchy will be attached.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of DmaxSpotsDialogBinding.
     */
    @NonNull
    public static DmaxSpotsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root; attaching is done
        // by hand below.
        View view = inflater.inflate(R.layout.dmax_spots_dialog, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given root {@link View} to a new {@link DmaxSpotsDialogBinding} instance.
     *
     * @param rootView The root view to bind.
     * @return A new instance of DmaxSpotsDialogBinding.
     * @throws NullPointerException if a required view is not found.
     */
    @NonNull
    public static DmaxSpotsDialogBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.dmax_spots_progress;
            // The view with id dmax_spots_progress must be a ProgressLayout or a subclass of it
            // for this assignment cast to succeed.
            ProgressLayout dmaxSpotsProgress = ViewBindings.findChildViewById(rootView, id);
            if (dmaxSpotsProgress == null) {
                break missingId;
            }

            id = R.id.dmax_spots_title;
            TextView dmaxSpotsTitle = ViewBindings.findChildViewById(rootView, id);
            if (dmaxSpotsTitle == null) {
                break missingId;
            }

            // All required views are found, so create a new binding instance.
            return new DmaxSpotsDialogBinding((LinearLayout) rootView, dmaxSpotsProgress, dmaxSpotsTitle);
        }

        // If any required view is not found, throw a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // If both views are missing, only dmax_spots_progress is named, since it is looked up
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
