package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * A ViewBinding implementation for the {@code client_detail.xml} layout file.
 * This class provides a strongly typed way to access views in the {@code ConstraintLayout}.
 */
public final class ClientDetailBinding implements ViewBinding {
    /**
     * The root {@link ConstraintLayout} of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view for the assigned date.
     */
    @NonNull
    public final TextView assignDate;

    /**
     * The view for the client's name.
     */
    @NonNull
    public final TextView clientName;

    /**
     * The view for the complaint ID.
     */
    @NonNull
    public final TextView complainId;

    /**
     * The view for the issue details.
     */
    @NonNull
    public final TextView issueDetails;

    /**
     * A container for a linear arrangement.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The view for the service type.
     */
    @NonNull
    public final TextView serviceType;

    /**
     * The view for the sub-client's address.
     */
    @NonNull
    public final TextView subclientAddress;

    /**
     * The view for the sub-client's contact number.
     */
    @NonNull
    public final TextView subclientContact;

    /**
     * The view for the sub-client's name.
     */
    @NonNull
    public final TextView subclientName;

    /**
     * Private constructor to prevent direct instantiation.
     *
     * @param rootView       The root ConstraintLayout of the view.
     * @param assignDate     The TextView for the assigned date.
     * @param clientName     The TextView for the client's name.
     * @param complainId     The TextView for the complaint ID.
     * @param issueDetails   The TextView for the issue details.
     * @param linearLayout   The LinearLayout for a linear arrangement.
     * @param serviceType    The TextView for the service type.
     * @param subclientAddress The TextView for the sub-client's address.
     * @param subclientContact The TextView for the sub-client's contact.
     * @param subclientName  The TextView for the sub-client's name.
     */
    private ClientDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assignDate,
                                @NonNull TextView clientName, @NonNull TextView complainId, @NonNull TextView issueDetails,
                                @NonNull LinearLayout linearLayout, @NonNull TextView serviceType, @NonNull TextView subclientAddress,
                                @NonNull TextView subclientContact, @NonNull TextView subclientName) {
        // Only bind() calls this constructor, and only after every lookup came back non-null, so
        // each @NonNull field holds for the whole life of the binding. The fields are final and
        // never reassigned.
        this.rootView = rootView;
        this.assignDate = assignDate;
        this.clientName = clientName;
        this.complainId = complainId;
        this.issueDetails = issueDetails;
        this.linearLayout = linearLayout;
        this.serviceType = serviceType;
        this.subclientAddress = subclientAddress;
        this.subclientContact = subclientContact;
        this.subclientName = subclientName;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root {@link View}.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind(), not a copy or a fresh inflation.
        return rootView;
    }

    /**
     * Inflates a new {@link ClientDetailBinding} from a LayoutInflater.
     * This method calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with root as null, and attachToRoot as false.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of ClientDetailBinding.
     */
    @NonNull
    public static ClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the root's
        // layout_* attributes are not applied until the view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@link ClientDetailBinding} from a LayoutInflater and an optional parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   An optional parent ViewGroup to which the inflated hierarchy will be attached.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of ClientDetailBinding.
     */
    @NonNull
    public static ClientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams of the parent's type.
        // attachToRoot is always false so that inflate returns the layout root itself rather than
        // the parent; attaching happens on the next lines instead.
        View view = inflater.inflate(R.layout.client_detail, parent, false);
        // attachToParent true requires a non-null parent, because the parent is dereferenced only
        // on this branch.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind() runs after addView, so a layout with a missing view throws after its root has
        // already been attached to parent.
        return bind(view);
    }

    /**
     * Binds the given root {@link View} to a new {@link ClientDetailBinding} instance.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ClientDetailBinding.
     * @throws NullPointerException if a required view is not found.
     */
    @NonNull
    public static ClientDetailBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Each break jumps past the return to the throw below. The root is cast to
        // ConstraintLayout only after every lookup succeeds, so a root of another type fails with
        // ClassCastException rather than the missing-view message. The label and the String local
        // after the block share a name, which Java allows because labels have their own namespace.
        missingId: {
            // Lookups run in this order and stop at the first miss, so when several views are
            // absent only the first in this sequence is reported.
            id = R.id.assign_date;
            // findChildViewById returns null, not an exception, when no view below rootView
            // carries the id; the null check turns that into a break.
            TextView assignDate = ViewBindings.findChildViewById(rootView, id);
            if (assignDate == null) {
                break missingId;
            }

            id = R.id.client_name;
            TextView clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.complain_id;
            TextView complainId = ViewBindings.findChildViewById(rootView, id);
            if (complainId == null) {
                break missingId;
            }

            id = R.id.issue_details;
            TextView issueDetails = ViewBindings.findChildViewById(rootView, id);
            if (issueDetails == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.service_type;
            TextView serviceType = ViewBindings.findChildViewById(rootView, id);
            if (serviceType == null) {
                break missingId;
            }

            id = R.id.subclient_address;
            TextView subclientAddress = ViewBindings.findChildViewById(rootView, id);
            if (subclientAddress == null) {
                break missingId;
            }

            id = R.id.subclient_contact;
            TextView subclientContact = ViewBindings.findChildViewById(rootView, id);
            if (subclientContact == null) {
                break missingId;
            }

            id = R.id.subclient_name;
            TextView subclientName = ViewBindings.findChildViewById(rootView, id);
            if (subclientName == null) {
                break missingId;
            }

            // All required views are found, so create a new binding instance.
            return new ClientDetailBinding((ConstraintLayout) rootView, assignDate, clientName, complainId,
                    issueDetails, linearLayout, serviceType, subclientAddress, subclientContact,
                    subclientName);
        }

        // If any required view is not found, throw a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full "package:type/entry" name, ending in ":id/assign_date" if
        // the first lookup failed, which is easier to read than the raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
