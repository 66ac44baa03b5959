/*
 * Binds the login layout, exposing its two text inputs, sign-in button, image, register text and
 * version text as fields fixed at construction. inflate builds the view tree and hands it to bind,
 * which looks up all six ids in order and throws, naming the first one that is absent.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind; a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final Button signIn;

  /**
   * This field is an ImageView, bound to R.id.text.
   */
  @NonNull
  public final ImageView text;

  @NonNull
  public final EditText userid;

  @NonNull
  public final TextView version;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText password,
      @NonNull TextView register, @NonNull Button signIn, @NonNull ImageView text,
      @NonNull EditText userid, @NonNull TextView version) {
    this.rootView = rootView;
    this.password = password;
    this.register = register;
    this.signIn = signIn;
    this.text = text;
    this.userid = userid;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when attachToParent is true, so the returned View is the
    // layout root that bind expects; the parent only supplies layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Checked in field order; on a miss, id keeps the failed id and control skips to the exception
    // below.
    missingId: {
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sign_in;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userid;
      EditText userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, password, register, signIn, text,
          userid, version);
    }
    // The message carries the full resource name, for example one ending in :id/sign_in when the
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
