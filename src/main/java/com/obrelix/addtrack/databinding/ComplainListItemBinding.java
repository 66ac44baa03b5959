package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * A ViewBinding implementation for the {@code complain_list_item.xml} layout file.
 * This class provides a strongly typed way to access views in the {@code LinearLayout}.
 */
public final class ComplainListItemBinding implements ViewBinding {
    /**
     * The root {@link LinearLayout} of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView for the complaint assignment hour.
     */
    @NonNull
    public final TextView complainAssignHourTv;

    /**
     * A TextView for the complaint booking hour.
     */
    @NonNull
    public final TextView complainBookingHourTv;

    /**
     * A TextView for the complaint ID.
     */
    @NonNull
    public final TextView complainId;

    /**
     * A TextView for the customer's address.
     */
    @NonNull
    public final TextView custAdd;

    /**
     * A TextView for the customer's issue.
     */
    @NonNull
    public final TextView custIssue;

    /**
     * A TextView for the customer's mobile number.
     */
    @NonNull
    public final TextView custMob;

    /**
     * A TextView for the customer's name.
     */
    @NonNull
    public final TextView custName;

    /**
     * A TextView for the demand status.
     */
    @NonNull
    public final TextView demandStatusTv;

    /**
     * A Button for showing details.
     */
    @NonNull
    public final Button details;

    /**
     * An ImageView for an action to make a call.
     */
    @NonNull
    public final ImageView imgCall;

    /**
     * A child LinearLayout with the ID {@code layout}.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * A TextView for the registrar's email.
     */
    @NonNull
    public final TextView regbyEmail;

    /**
     * A TextView for the registrar's name.
     */
    @NonNull
    public final TextView regbyName;

    /**
     * A TextView for the service type.
     */
    @NonNull
    public final TextView serviceType;

    /**
     * Private constructor to prevent direct instantiation.
     *
     * @param rootView             The root LinearLayout of the view.
     * @param complainAssignHourTv The TextView for the assignment hour.
     * @param complainBookingHourTv The TextView for the booking hour.
     * @param complainId           The TextView for the complaint ID.
     * @param custAdd              The TextView for the customer's address.
     * @param custIssue            The TextView for the customer's issue.
     * @param custMob              The TextView for the customer's mobile number.
     * @param custName             The TextView for the customer's name.
     * @param demandStatusTv       The TextView for the demand status.
     * @param details              The Button for details.
     * @param imgCall              The ImageView for call action.
     * @param layout               The child LinearLayout with the ID {@code layout}.
     * @param regbyEmail           The TextView for the registrar's email.
     * @param regbyName            The TextView for the registrar's name.
     * @param serviceType          The TextView for the service type.
     */
    private ComplainListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView complainAssignHourTv,
                                    @NonNull TextView complainBookingHourTv, @NonNull TextView complainId, @NonNull TextView custAdd,
                                    @NonNull TextView custIssue, @NonNull TextView custMob, @NonNull TextView custName, @NonNull TextView demandStatusTv,
                                    @NonNull Button details, @NonNull ImageView imgCall, @NonNull LinearLayout layout, @NonNull TextView regbyEmail,
                                    @NonNull TextView regbyName, @NonNull TextView serviceType) {
        // Only bind() calls this constructor, after every lookup came back non-null. Arguments are
        // positional and most share the TextView type, so swapping two of them still compiles and
        // silently binds the wrong view to a field.
        this.rootView = rootView;
        this.complainAssignHourTv = complainAssignHourTv;
        this.complainBookingHourTv = complainBookingHourTv;
        this.complainId = complainId;
        this.custAdd = custAdd;
        this.custIssue = custIssue;
        this.custMob = custMob;
        this.custName = custName;
        this.demandStatusTv = demandStatusTv;
        this.details = details;
        this.imgCall = imgCall;
        this.layout = layout;
        this.regbyEmail = regbyEmail;
        this.regbyName = regbyName;
        this.serviceType = serviceType;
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
     * Inflates a new {@link ComplainListItemBinding} from a LayoutInflater.
     * This method calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with root as null, and attachToRoot as false.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of ComplainListItemBinding.
     */
    @NonNull
    public static ComplainListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not turned into LayoutParams until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@link ComplainListItemBinding} from a LayoutInflater and an optional parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   An optional parent ViewGroup to which the inflated hierarchy will be attached.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of ComplainListItemBinding.
     */
    @NonNull
    public static ComplainListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the item root rather than the
        // parent. Passing the parent still gives the root LayoutParams of the parent's type.
        View view = inflater.inflate(R.layout.complain_list_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind() runs after addView, so a missing view throws after the root is already in parent.
        return bind(view);
    }

    /**
     * Binds the given root {@link View} to a new {@link ComplainListItemBinding} instance.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ComplainListItemBinding.
     * @throws NullPointerException if a required view is not found.
     */
    @NonNull
    public static ComplainListItemBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups stop at the first miss, so only the earliest missing id in this order is
            // reported.
            id = R.id.complain_assign_hour_tv;
            TextView complainAssignHourTv = ViewBindings.findChildViewById(rootView, id);
            if (complainAssignHourTv == null) {
                break missingId;
            }

            id = R.id.complain_booking_hour_tv;
            TextView complainBookingHourTv = ViewBindings.findChildViewById(rootView, id);
            if (complainBookingHourTv == null) {
                break missingId;
            }

            // R.id.complain_id is the same constant ClientDetailBinding looks up. The search is
            // limited to views below rootView, so reusing an id across layouts does not clash.
            id = R.id.complain_id;
            TextView complainId = ViewBindings.findChildViewById(rootView, id);
            if (complainId == null) {
                break missingId;
            }

            id = R.id.cust_add;
            TextView custAdd = ViewBindings.findChildViewById(rootView, id);
            if (custAdd == null) {
                break missingId;
            }

            id = R.id.cust_issue;
            TextView custIssue = ViewBindings.findChildViewById(rootView, id);
            if (custIssue == null) {
                break missingId;
            }

            id = R.id.cust_mob;
            TextView custMob = ViewBindings.findChildViewById(rootView, id);
            if (custMob == null) {
                break missingId;
            }

            id = R.id.cust_name;
            TextView custName = ViewBindings.findChildViewById(rootView, id);
            if (custName == null) {
                break missingId;
            }

            id = R.id.demand_status_tv;
            TextView demandStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (demandStatusTv == null) {
                break missingId;
            }

            id = R.id.details;
            // findChildViewById is generic and the result is cast to the declared type on
            // assignment. A view with this id that is not a Button throws ClassCastException here
            // instead of breaking to the missing-view message.
            Button details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.img_call;
            // The same cast rule applies: the view with id img_call must be an ImageView or a
            // subclass of it.
            ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
            if (imgCall == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.regby_email;
            TextView regbyEmail = ViewBindings.findChildViewById(rootView, id);
            if (regbyEmail == null) {
                break missingId;
            }

            id = R.id.regby_name;
            TextView regbyName = ViewBindings.findChildViewById(rootView, id);
            if (regbyName == null) {
                break missingId;
            }

            // R.id.service_type is shared with ClientDetailBinding; only views below this root are
            // searched.
            id = R.id.service_type;
            TextView serviceType = ViewBindings.findChildViewById(rootView, id);
            if (serviceType == null) {
                break missingId;
            }

            // All required views are found, so create a new binding instance.
            return new ComplainListItemBinding((LinearLayout) rootView, complainAssignHourTv,
                    complainBookingHourTv, complainId, custAdd, custIssue, custMob, custName,
                    demandStatusTv, details, imgCall, layout, regbyEmail, regbyName, serviceType);
        }

        // If any required view is not found, throw a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the "package:id/entry" name of the first missing view, e.g. ending
        // in ":id/cust_add" if the four lookups before it succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
