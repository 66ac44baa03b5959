/*
 * Wraps the inflated activity_dashboard_page layout in an object whose final fields hold its text
 * views, their enclosing linear layouts and the toolbar, so callers reach each view by field
 * instead of looking it up again. Either inflate overload builds the view tree and hands it to
 * bind, which resolves every required ID below the root before calling the private constructor.
 * bind can also be called on a tree inflated elsewhere. If any ID is absent, no binding is built
 * and a NullPointerException names the first missing one.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * Holds nothing but view references, each final and set once by the private constructor, which
 * only bind calls, so a binding never exists with a null view.
 */
public final class ActivityDashboardPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as LinearLayout; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields come in text view and layout pairs sharing a name stem, such as absent with
   * absentLayout; tracker with trackingLayout is the pair whose stems differ, and toolbar stands
   * alone.
   */
  @NonNull
  public final TextView absent;

  @NonNull
  public final LinearLayout absentLayout;

  @NonNull
  public final TextView complain;

  @NonNull
  public final LinearLayout complainLayout;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final TextView curLocation;

  @NonNull
  public final LinearLayout curLocationLayout;

  @NonNull
  public final TextView inLocation;

  @NonNull
  public final LinearLayout inLocationLayout;

  @NonNull
  public final TextView outLocation;

  @NonNull
  public final LinearLayout outLocationLayout;

  @NonNull
  public final TextView pending;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final TextView present;

  @NonNull
  public final LinearLayout presentLayout;

  @NonNull
  public final TextView register;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TextView resolve;

  @NonNull
  public final LinearLayout resolveLayout;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, and the two classes are unrelated,
   * so a platform toolbar carrying this ID makes the typed lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tracker;

  @NonNull
  public final LinearLayout trackingLayout;

  /**
   * Parameter order matches the field order and the single call in bind.
   */
  private ActivityDashboardPageBinding(@NonNull LinearLayout rootView, @NonNull TextView absent,
      @NonNull LinearLayout absentLayout, @NonNull TextView complain,
      @NonNull LinearLayout complainLayout, @NonNull TextView complete,
      @NonNull LinearLayout completeLayout, @NonNull TextView curLocation,
      @NonNull LinearLayout curLocationLayout, @NonNull TextView inLocation,
      @NonNull LinearLayout inLocationLayout, @NonNull TextView outLocation,
      @NonNull LinearLayout outLocationLayout, @NonNull TextView pending,
      @NonNull LinearLayout pendingLayout, @NonNull TextView present,
      @NonNull LinearLayout presentLayout, @NonNull TextView register,
      @NonNull LinearLayout registerLayout, @NonNull TextView resolve,
      @NonNull LinearLayout resolveLayout, @NonNull Toolbar toolbar, @NonNull TextView tracker,
      @NonNull LinearLayout trackingLayout) {
    this.rootView = rootView;
    this.absent = absent;
    this.absentLayout = absentLayout;
    this.complain = complain;
    this.complainLayout = complainLayout;
    this.complete = complete;
    this.completeLayout = completeLayout;
    this.curLocation = curLocation;
    this.curLocationLayout = curLocationLayout;
    this.inLocation = inLocation;
    this.inLocationLayout = inLocationLayout;
    this.outLocation = outLocation;
    this.outLocationLayout = outLocationLayout;
    this.pending = pending;
    this.pendingLayout = pendingLayout;
    this.present = present;
    this.presentLayout = presentLayout;
    this.register = register;
    this.registerLayout = registerLayout;
    this.resolve = resolve;
    this.resolveLayout = resolveLayout;
    this.toolbar = toolbar;
    this.tracker = tracker;
    this.trackingLayout = trackingLayout;
  }

  /**
   * Returns the exact view bind received, so attaching it places the whole bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build LayoutParams for the root, so the root's XML
   * layout_width and layout_height take effect only once the caller adds it to a parent.
   */
  @NonNull
  public static ActivityDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the layout root that bind needs; a non-null parent still supplies
    // LayoutParams, and addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Each lookup assigns to the field's declared type and the root is cast at the end, so a view
   * with the right ID but the wrong class throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public static ActivityDashboardPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so only the earliest missing view is reported; with both
    // complain and toolbar absent, the break happens at complain and id still holds R.id.complain.
    missingId: {
      id = R.id.absent;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so such a root fails right here
      // on absent.
      TextView absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.absent_layout;
      LinearLayout absentLayout = ViewBindings.findChildViewById(rootView, id);
      if (absentLayout == null) {
        break missingId;
      }

      id = R.id.complain;
      TextView complain = ViewBindings.findChildViewById(rootView, id);
      if (complain == null) {
        break missingId;
      }

      id = R.id.complain_layout;
      LinearLayout complainLayout = ViewBindings.findChildViewById(rootView, id);
      if (complainLayout == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.complete_layout;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.cur_location;
      TextView curLocation = ViewBindings.findChildViewById(rootView, id);
      if (curLocation == null) {
        break missingId;
      }

      id = R.id.cur_location_layout;
      LinearLayout curLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (curLocationLayout == null) {
        break missingId;
      }

      id = R.id.in_location;
      TextView inLocation = ViewBindings.findChildViewById(rootView, id);
      if (inLocation == null) {
        break missingId;
      }

      id = R.id.in_location_layout;
      LinearLayout inLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLocationLayout == null) {
        break missingId;
      }

      id = R.id.out_location;
      TextView outLocation = ViewBindings.findChildViewById(rootView, id);
      if (outLocation == null) {
        break missingId;
      }

      id = R.id.out_location_layout;
      LinearLayout outLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (outLocationLayout == null) {
        break missingId;
      }

      id = R.id.pending;
      TextView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.pending_layout;
      LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.present;
      TextView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.present_layout;
      LinearLayout presentLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentLayout == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.resolve;
      TextView resolve = ViewBindings.findChildViewById(rootView, id);
      if (resolve == null) {
        break missingId;
      }

      id = R.id.resolve_layout;
      LinearLayout resolveLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolveLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracker;
      TextView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      id = R.id.tracking_layout;
      LinearLayout trackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingLayout == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded.
      return new ActivityDashboardPageBinding((LinearLayout) rootView, absent, absentLayout,
          complain, complainLayout, complete, completeLayout, curLocation, curLocationLayout,
          inLocation, inLocationLayout, outLocation, outLocationLayout, pending, pendingLayout,
          present, presentLayout, register, registerLayout, resolve, resolveLayout, toolbar,
          tracker, trackingLayout);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing absent view
    // yields "Missing required view with ID: com.obrelix.addtrack:id/absent".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes an incomplete layout fail at binding time instead of at the first use of
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
