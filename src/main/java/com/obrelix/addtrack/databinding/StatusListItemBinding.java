/*
 * Binds the status_list_item layout, rooted in a LinearLayout, to typed fields for two nested
 * LinearLayouts and six TextViews. inflate builds the tree from the layout and passes it to bind.
 * bind checks the eight ids in a fixed order and builds the instance only when all are found, so
 * every public field is non-null once a binding exists.
 */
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

public final class StatusListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView complainId;

  @NonNull
  public final TextView custAdd;

  @NonNull
  public final TextView custIssue;

  @NonNull
  public final TextView custMob;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView custStatus;

  @NonNull
  public final LinearLayout layout;

  /**
   * Private, so instances come only from bind after each of the eight views has been found.
   */
  private StatusListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextView complainId,
      @NonNull TextView custAdd, @NonNull TextView custIssue, @NonNull TextView custMob,
      @NonNull TextView custName, @NonNull TextView custStatus, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.complainId = complainId;
    this.custAdd = custAdd;
    this.custIssue = custIssue;
    this.custMob = custMob;
    this.custName = custName;
    this.custStatus = custStatus;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not read into layout params, and the view
    // stays detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still uses parent to create the root's layout params, and attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.status_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report the id that was looked up last.
    int id;
    // Lookups run in declaration order, so when several views are missing the message names the
    // first one in this sequence. For example, with both cust_mob and layout absent, the check on
    // cust_mob fails first and its name is the one reported.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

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

      id = R.id.cust_status;
      TextView custStatus = ViewBindings.findChildViewById(rootView, id);
      if (custStatus == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new StatusListItemBinding((LinearLayout) rootView, addressLayout, complainId, custAdd,
          custIssue, custMob, custName, custStatus, layout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, and the failure
    // is an unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
