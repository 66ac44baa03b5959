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

/**
 * A ViewBinding implementation for the {@code default_spinner_adapter.xml} layout file.
 * This class provides a strongly typed way to access views in the {@code LinearLayout}.
 */
public final class DefaultSpinnerAdapterBinding implements ViewBinding {
    /**
     * The root {@link LinearLayout} of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView for the name.
     */
    @NonNull
    public final TextView NameET;

    /**
     * A LinearLayout for a category.
     */
    @NonNull
    public final LinearLayout categoryLL;

    /**
     * A TextView for a name ID.
     */
    @NonNull
    public final TextView nameId;

    /**
     * Private constructor to prevent direct instantiation.
     *
     * @param rootView   The root LinearLayout of the view.
     * @param NameET     The TextView for the name.
     * @param categoryLL The LinearLayout for the category.
     * @param nameId     The TextView for the name ID.
     */
    private DefaultSpinnerAdapterBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView NameET,
                                         @NonNull LinearLayout categoryLL,
                                         @NonNull TextView nameId) {
        // Only bind() calls this constructor, after all three lookups returned non-null. NameET
        // and nameId are both TextView, so swapping those two arguments would still compile.
        this.rootView = rootView;
        this.NameET = NameET;
        this.categoryLL = categoryLL;
        this.nameId = nameId;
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
     * Inflates a new {@link DefaultSpinnerAdapterBinding} from a LayoutInflater.
     * This method calls {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * with root as null, and attachToRoot as false.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of DefaultSpinnerAdapterBinding.
     */
    @NonNull
    public static DefaultSpinnerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not turned into LayoutParams until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@link DefaultSpinnerAdapterBinding} from a LayoutInflater and an optional parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   An optional parent ViewGroup to which the inflated hierarchy will be attached.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of DefaultSpinnerAdapterBinding.
     */
    @NonNull
    public static DefaultSpinnerAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root; the parent only
        // sets the LayoutParams type.
        View view = inflater.inflate(R.layout.default_spinner_adapter, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given root {@link View} to a new {@link DefaultSpinnerAdapterBinding} instance.
     *
     * @param rootView The root view to bind.
     * @return A new instance of DefaultSpinnerAdapterBinding.
     * @throws NullPointerException if a required view is not found.
     */
    @NonNull
    public static DefaultSpinnerAdapterBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view.
        int id;
        missingId: {
            // The field NameET is bound to R.id.NameET with the same capitalization. Lookups stop
            // at the first miss in this order.
            id = R.id.NameET;
            TextView NameET = ViewBindings.findChildViewById(rootView, id);
            if (NameET == null) {
                break missingId;
            }

            id = R.id.categoryLL;
            LinearLayout categoryLL = ViewBindings.findChildViewById(rootView, id);
            if (categoryLL == null) {
                break missingId;
            }

            id = R.id.nameId;
            TextView nameId = ViewBindings.findChildViewById(rootView, id);
            if (nameId == null) {
                break missingId;
            }

            // All required views are found, so create a new binding instance.
            return new DefaultSpinnerAdapterBinding((LinearLayout) rootView, NameET, categoryLL, nameId);
        }

        // If any required view is not found, throw a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
