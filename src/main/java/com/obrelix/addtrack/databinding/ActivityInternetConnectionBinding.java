/*
 * Wraps the inflated activity_internet_connection layout, a LinearLayout root with one required
 * Button. bind finds that button by id and either returns the binding or throws naming the missing
 * id.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityInternetConnectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button tryAgain;

    private ActivityInternetConnectionBinding(@NonNull LinearLayout rootView, @NonNull Button tryAgain) {
        this.rootView = rootView;
        this.tryAgain = tryAgain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it here.
      View root = inflater.inflate(R.layout.activity_internet_connection, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityInternetConnectionBinding bind(@NonNull View rootView) {
      // The id is try_again, spelled with an underscore, while the field is tryAgain; with only
      // one lookup, a single check suffices and its failure throws at once.
      int id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // Casting to LinearLayout throws ClassCastException if the root is another kind of view.
      return new ActivityInternetConnectionBinding((LinearLayout) rootView, tryAgain);
    }
  }
