/*
 * Inflates or wraps the kiosk detail row layout, whose LinearLayout root must contain a TextView
 * with id total_visit. Inflation always goes through bind, so the single exposed view is found
 * before the binding exists.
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

public final class KioskDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalVisit;

  private KioskDetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView totalVisit) {
    this.rootView = rootView;
    this.totalVisit = totalVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KioskDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KioskDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so attaching is done only by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.kiosk_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KioskDetailRowBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, a break here can only mean total_visit is absent, and the thrown
    // message names it.
    missingId: {
      id = R.id.total_visit;
      TextView totalVisit = ViewBindings.findChildViewById(rootView, id);
      if (totalVisit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new KioskDetailRowBinding((LinearLayout) rootView, totalVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
