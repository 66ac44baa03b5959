/*
 * Inflates or wraps the po_id_item layout, whose LinearLayoutCompat root must contain one TextView
 * with id poId. Inflation ends in bind, which finds that view or throws.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class PoIdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView poId;

  private PoIdItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView poId) {
    this.rootView = rootView;
    this.poId = poId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PoIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.po_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoIdItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so a break always reports poId.
    missingId: {
      id = R.id.poId;
      TextView poId = ViewBindings.findChildViewById(rootView, id);
      if (poId == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new PoIdItemBinding((LinearLayoutCompat) rootView, poId);
    }
    // The name comes back as "com.obrelix.addtrack:id/poId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
