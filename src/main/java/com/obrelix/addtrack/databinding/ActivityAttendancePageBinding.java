/*
 * Wraps the activity_attendance_page layout, whose root is a ConstraintLayout. It holds a
 * TextClock, two FrameLayouts, two TextViews, two ImageViews and a Toolbar. Callers either inflate
 * the layout or bind a tree that already exists. bind resolves the eight ids in a fixed order,
 * then either returns a binding with every field set or throws an error naming the first id it
 * could not find.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityAttendancePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextClock is a TextView subclass that keeps refreshing its own text from its time format. Text
   * set on it directly is therefore replaced at the next update.
   */
  @NonNull
  public final TextClock date;

  /**
   * fabIn and fabOut are typed as FrameLayout. A FrameLayout subclass with these ids still binds,
   * but a view of any other class fails the cast inside bind.
   */
  @NonNull
  public final FrameLayout fabIn;

  @NonNull
  public final FrameLayout fabOut;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView savedImgView;

  @NonNull
  public final ImageView testImgView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind, after all eight views have been checked non-null.
   */
  private ActivityAttendancePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextClock date, @NonNull FrameLayout fabIn, @NonNull FrameLayout fabOut,
      @NonNull TextView message, @NonNull ImageView savedImgView, @NonNull ImageView testImgView,
      @NonNull Toolbar toolbar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.date = date;
    this.fabIn = fabIn;
    this.fabOut = fabOut;
    this.message = message;
    this.savedImgView = savedImgView;
    this.testImgView = testImgView;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. bind's cast to
    // ConstraintLayout depends on receiving this root rather than parent.
    View root = inflater.inflate(R.layout.activity_attendance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendancePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The checks follow the field order. If message and userName were both absent, the thrown
    // error would name message.
    missingId: {
      id = R.id.date;
      TextClock date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fab_in;
      FrameLayout fabIn = ViewBindings.findChildViewById(rootView, id);
      if (fabIn == null) {
        break missingId;
      }

      id = R.id.fab_out;
      FrameLayout fabOut = ViewBindings.findChildViewById(rootView, id);
      if (fabOut == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.savedImgView;
      ImageView savedImgView = ViewBindings.findChildViewById(rootView, id);
      if (savedImgView == null) {
        break missingId;
      }

      id = R.id.testImgView;
      ImageView testImgView = ViewBindings.findChildViewById(rootView, id);
      if (testImgView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout passes every lookup but fails here with a
      // ClassCastException.
      return new ActivityAttendancePageBinding((ConstraintLayout) rootView, date, fabIn, fabOut,
          message, savedImgView, testImgView, toolbar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
