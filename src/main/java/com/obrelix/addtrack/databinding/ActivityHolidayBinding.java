/*
 * Wraps the inflated activity_holiday layout, exposing its RecyclerView, a TextView and a Toolbar
 * as typed final fields. inflate builds the tree and hands its root to bind, which looks the three
 * views up by id. bind either returns a binding with all of them set or throws naming the first
 * one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityHolidayBinding implements ViewBinding {
    /**
     * This is the object the root was inflated as, kept as LinearLayout to match getRoot's return
     * type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView hRecyclerView;
    @NonNull
    public final TextView hyear;
    @NonNull
    public final Toolbar toolbar;

    private ActivityHolidayBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView hRecyclerView, @NonNull TextView hyear, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.hRecyclerView = hRecyclerView;
        this.hyear = hyear;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView below rather than by the inflater, so root stays the inflated
      // view that bind needs; parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_holiday, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHolidayBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // Lookups run in the order hRecyclerView, hyear, toolbar. If hyear is absent, id holds
      // R.id.hyear at the break and the exception names it.
      missingId: {
        id = R.id.hRecyclerView;
        RecyclerView hRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (hRecyclerView == null) {
          break missingId;
        }

        id = R.id.hyear;
        TextView hyear = ViewBindings.findChildViewById(rootView, id);
        if (hyear == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityHolidayBinding((LinearLayout) rootView, hRecyclerView, hyear, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
