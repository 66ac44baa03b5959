/*
 * Binds the visit_plan_list_item layout, rooted in a ConstraintLayout, to typed fields for a
 * CardView, two LinearLayouts and five TextViews. inflate creates the tree and calls bind. bind
 * resolves the eight ids one by one and either returns a binding with all fields set or throws
 * with the name of the first id it could not find. Callers then read or update the views through
 * these fields and attach getRoot where needed.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class VisitPlanListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assignDate;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView visitStatus;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private VisitPlanListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assignDate, @NonNull CardView cardView3, @NonNull TextView clientName,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutStatus, @NonNull TextView purpose,
      @NonNull TextView txtStatus, @NonNull TextView visitStatus) {
    this.rootView = rootView;
    this.assignDate = assignDate;
    this.cardView3 = cardView3;
    this.clientName = clientName;
    this.layout = layout;
    this.layoutStatus = layoutStatus;
    this.purpose = purpose;
    this.txtStatus = txtStatus;
    this.visitStatus = visitStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params, and the addView below
    // attaches instead, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.visit_plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitPlanListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report the id that was looked up last.
    int id;
    // Checks run in the order written, so only the first absent view is reported. For example, if
    // cardView3 and purpose were both missing, the cardView3 check fails first and its name is the
    // one in the message.
    missingId: {
      id = R.id.assign_date;
      TextView assignDate = ViewBindings.findChildViewById(rootView, id);
      if (assignDate == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.visit_status;
      TextView visitStatus = ViewBindings.findChildViewById(rootView, id);
      if (visitStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind fits
      // only the root of this layout.
      return new VisitPlanListItemBinding((ConstraintLayout) rootView, assignDate, cardView3,
          clientName, layout, layoutStatus, purpose, txtStatus, visitStatus);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
