/*
 * Inflates or wraps the spare-used item layout and exposes its ConstraintLayout root along with a
 * CardView, a MaterialCheckBox and two TextViews. inflate produces the root and passes it to bind,
 * which looks the four children up in a fixed order and constructs the binding only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutSpareUsedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView txtSpareId;

  @NonNull
  public final TextView txtSpareName;

  private LayoutSpareUsedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView4, @NonNull MaterialCheckBox checkBox,
      @NonNull TextView txtSpareId, @NonNull TextView txtSpareName) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.checkBox = checkBox;
    this.txtSpareId = txtSpareId;
    this.txtSpareName = txtSpareName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpareUsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpareUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent, when given, only supplies layout
    // params, and attachment is left to the addView below.
    View root = inflater.inflate(R.layout.layout_spare_used_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpareUsedItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is cardView4, check_box, txt_spare_id, txt_spare_name; since id is updated before each
    // lookup, a break leaves it on the failing one, e.g. check_box when that and txt_spare_name
    // are both absent.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.txt_spare_id;
      TextView txtSpareId = ViewBindings.findChildViewById(rootView, id);
      if (txtSpareId == null) {
        break missingId;
      }

      id = R.id.txt_spare_name;
      TextView txtSpareName = ViewBindings.findChildViewById(rootView, id);
      if (txtSpareName == null) {
        break missingId;
      }

      return new LayoutSpareUsedItemBinding((ConstraintLayout) rootView, cardView4, checkBox,
          txtSpareId, txtSpareName);
    }
    // The resource name, such as "com.obrelix.addtrack:id/check_box", becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
