package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * A ViewBinding implementation for the {@code content_home_page.xml} layout file.
 * This class provides a strongly typed way to access views in the root {@code LinearLayout}.
 */
public final class ContentHomePageBinding implements ViewBinding {
    /**
     * The root {@link LinearLayout} of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A container for admin-related human resources.
     */
    @NonNull
    public final LinearLayout adminHrLl;

    /**
     * A container for assignment-related items.
     */
    @NonNull
    public final LinearLayout assignment;

    /**
     * A container for attendance-related items.
     */
    @NonNull
    public final LinearLayout attendance;

    /**
     * A container for attendance management.
     */
    @NonNull
    public final LinearLayout attendanceManger;

    /**
     * A container for complaint-related items.
     */
    @NonNull
    public final LinearLayout complain;

    /**
     * A container for a dashboard view.
     */
    @NonNull
    public final LinearLayout dashboard;

    /**
     * A TextView for displaying the date.
     */
    @NonNull
    public final TextView date;

    /**
     * A container for holiday-related items.
     */
    @NonNull
    public final LinearLayout holiday;

    /**
     * A TextView for displaying internet-related information.
     */
    @NonNull
    public final TextView internetTv;

    /**
     * A container for leave-related items.
     */
    @NonNull
    public final LinearLayout leave;

    /**
     * A container for managing employees.
     */
    @NonNull
    public final LinearLayout manageEmployeeLl;

    /**
     * A container for meal booking.
     */
    @NonNull
    public final LinearLayout mealBookingLl;

    /**
     * A TextView for a message or notice.
     */
    @NonNull
    public final TextView message;

    /**
     * A container for notices.
     */
    @NonNull
    public final LinearLayout notice;

    /**
     * A container for product-related items.
     */
    @NonNull
    public final LinearLayout productLL;

    /**
     * The root LinearLayout of the view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A container for status information.
     */
    @NonNull
    public final LinearLayout status;

    /**
     * A TextClock for displaying the current time.
     */
    @NonNull
    public final TextClock textClock;

    /**
     * A container for tracker-related items.
     */
    @NonNull
    public final LinearLayout tracker;

    /**
     * A TextView for displaying the user's name.
     */
    @NonNull
    public final TextView uName;

    /**
     * A container for user-related items.
     */
    @NonNull
    public final LinearLayout userLl;

    /**
     * Private constructor to prevent direct instantiation.
     * This constructor is called internally by {@link #bind(View)}.
     *
     * @param rootView          The root LinearLayout of the view.
     * @param adminHrLl         The LinearLayout for admin HR.
     * @param assignment        The LinearLayout for assignment.
     * @param attendance        The LinearLayout for attendance.
     * @param attendanceManger  The LinearLayout for attendance management.
     * @param complain          The LinearLayout for complaints.
     * @param dashboard         The LinearLayout for the dashboard.
     * @param date              The TextView for the date.
     * @param holiday           The LinearLayout for holidays.
     * @param internetTv        The TextView for internet information.
     * @param leave             The LinearLayout for leave.
     * @param manageEmployeeLl  The LinearLayout for managing employees.
     * @param mealBookingLl     The LinearLayout for meal booking.
     * @param message           The TextView for the message.
     * @param notice            The LinearLayout for notices.
     * @param productLL         The LinearLayout for products.
     * @param rootLayout        The root LinearLayout of the view.
     * @param status            The LinearLayout for status.
     * @param textClock         The TextClock for the current time.
     * @param tracker           The LinearLayout for tracker items.
     * @param uName             The TextView for the user's name.
     * @param userLl            The LinearLayout for user information.
     */
    private ContentHomePageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adminHrLl,
                                   @NonNull LinearLayout assignment, @NonNull LinearLayout attendance,
                                   @NonNull LinearLayout attendanceManger, @NonNull LinearLayout complain,
                                   @NonNull LinearLayout dashboard, @NonNull TextView date,
                                   @NonNull LinearLayout holiday, @NonNull TextView internetTv,
                                   @NonNull LinearLayout leave, @NonNull LinearLayout manageEmployeeLl,
                                   @NonNull LinearLayout mealBookingLl, @NonNull TextView message,
                                   @NonNull LinearLayout notice, @NonNull LinearLayout productLL,
                                   @NonNull LinearLayout rootLayout, @NonNull LinearLayout status,
                                   @NonNull TextClock textClock,
                                   @NonNull LinearLayout tracker, @NonNull TextView uName,
                                   @NonNull LinearLayout userLl) {
        // Only bind() calls this constructor, after every lookup returned non-null. Nearly all
        // twenty-two arguments are LinearLayout or TextView, so a reordering mistake compiles and
        // silently binds the wrong view. rootLayout and rootView refer to the same object.
        this.rootView = rootView;
        this.adminHrLl = adminHrLl;
        this.assignment = assignment;
        this.attendance = attendance;
        this.attendanceManger = attendanceManger;
        this.complain = complain;
        this.dashboard = dashboard;
        this.date = date;
        this.holiday = holiday;
        this.internetTv = internetTv;
        this.leave = leave;
        this.manageEmployeeLl = manageEmployeeLl;
        this.mealBookingLl = mealBookingLl;
        this.message = message;
        this.notice = notice;
        this.productLL = productLL;
        this.rootLayout = rootLayout;
        this.status = status;
        this.textClock = textClock;
        this.tracker = tracker;
        this.uName = uName;
        this.userLl = userLl;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root {@link View}.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind(), which is the same object held in rootLayout.
        return rootView;
    }

    /**
     * Inflates a new {@link ContentHomePageBinding} from a LayoutInflater.
     * This method calls {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * with root as null, and attachToRoot as false.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of ContentHomePageBinding.
     */
    @NonNull
    public static ContentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not turned into LayoutParams until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@link ContentHomePageBinding} from a LayoutInflater and an optional parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   An optional parent ViewGroup to which the inflated hierarchy will be attached.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of ContentHomePageBinding.
     */
    @NonNull
    public static ContentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root, not the parent.
        // The parent is passed only to choose the LayoutParams type.
        View view = inflater.inflate(R.layout.content_home_page, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind() runs after addView, so a missing view throws after the root is already attached.
        return bind(view);
    }

    /**
     * Binds the given root {@link View} to a new {@link ContentHomePageBinding} instance.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ContentHomePageBinding.
     * @throws NullPointerException if a required view is not found.
     */
    @NonNull
    public static ContentHomePageBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups stop at the first miss, in this order, so only the earliest of several
            // missing ids is reported.
            id = R.id.adminHrLl;
            // findChildViewById returns null when no view below rootView has the id, and the
            // result is cast to the declared type on assignment. A view of another class throws
            // ClassCastException instead of reaching the missing-view message.
            LinearLayout adminHrLl = ViewBindings.findChildViewById(rootView, id);
            if (adminHrLl == null) {
                break missingId;
            }

            id = R.id.assignment;
            LinearLayout assignment = ViewBindings.findChildViewById(rootView, id);
            if (assignment == null) {
                break missingId;
            }

            id = R.id.attendance;
            LinearLayout attendance = ViewBindings.findChildViewById(rootView, id);
            if (attendance == null) {
                break missingId;
            }

            id = R.id.attendance_manger;
            LinearLayout attendanceManger = ViewBindings.findChildViewById(rootView, id);
            if (attendanceManger == null) {
                break missingId;
            }

            id = R.id.complain;
            LinearLayout complain = ViewBindings.findChildViewById(rootView, id);
            if (complain == null) {
                break missingId;
            }

            id = R.id.dashboard;
            LinearLayout dashboard = ViewBindings.findChildViewById(rootView, id);
            if (dashboard == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.holiday;
            LinearLayout holiday = ViewBindings.findChildViewById(rootView, id);
            if (holiday == null) {
                break missingId;
            }

            id = R.id.internetTv;
            TextView internetTv = ViewBindings.findChildViewById(rootView, id);
            if (internetTv == null) {
                break missingId;
            }

            id = R.id.leave;
            LinearLayout leave = ViewBindings.findChildViewById(rootView, id);
            if (leave == null) {
                break missingId;
            }

            id = R.id.manageEmployeeLl;
            LinearLayout manageEmployeeLl = ViewBindings.findChildViewById(rootView, id);
            if (manageEmployeeLl == null) {
                break missingId;
            }

            id = R.id.mealBookingLl;
            LinearLayout mealBookingLl = ViewBindings.findChildViewById(rootView, id);
            if (mealBookingLl == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.notice;
            LinearLayout notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.productLL;
            LinearLayout productLL = ViewBindings.findChildViewById(rootView, id);
            if (productLL == null) {
                break missingId;
            }

            // rootLayout is not looked up and has no null check: it is rootView itself. The cast
            // runs here, before the status lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when status, textClock, tracker, u_name or userLl are also
            // missing.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.status;
            LinearLayout status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.textClock;
            // The view with id textClock must be a TextClock or a subclass of it for the
            // assignment cast to succeed.
            TextClock textClock = ViewBindings.findChildViewById(rootView, id);
            if (textClock == null) {
                break missingId;
            }

            id = R.id.tracker;
            LinearLayout tracker = ViewBindings.findChildViewById(rootView, id);
            if (tracker == null) {
                break missingId;
            }

            id = R.id.u_name;
            // The field uName is bound to R.id.u_name; renaming the id in the layout requires
            // changing this lookup.
            TextView uName = ViewBindings.findChildViewById(rootView, id);
            if (uName == null) {
                break missingId;
            }

            id = R.id.userLl;
            LinearLayout userLl = ViewBindings.findChildViewById(rootView, id);
            if (userLl == null) {
                break missingId;
            }

            // All required views are found, so create a new binding instance.
            return new ContentHomePageBinding((LinearLayout) rootView, adminHrLl, assignment, attendance,
                    attendanceManger, complain, dashboard, date, holiday, internetTv, leave,
                    manageEmployeeLl, mealBookingLl, message, notice, productLL, rootLayout, status,
                    textClock, tracker, uName, userLl);
        }

        // If any required view is not found, throw a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the "package:id/entry" name of the first missing view, e.g. ending
        // in ":id/adminHrLl" if the very first lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
