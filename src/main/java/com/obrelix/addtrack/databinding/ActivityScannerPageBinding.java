/*
 * Binds the scanner page layout, a FrameLayout root holding a text view and a CodeScannerView, to
 * typed references. inflate builds the tree and calls bind. bind checks both children by id and
 * either returns the holder or throws, naming the first missing id.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.budiyev.android.codescanner.CodeScannerView;

public final class ActivityScannerPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ActivityScannerPageBinding(@NonNull FrameLayout rootView, @NonNull TextView scannerText,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.scannerText = scannerText;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; when attachToParent is true, the addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scanner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerPageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // scannerText is checked first, so if both children are absent the message names scannerText.
    missingId: {
      id = R.id.scannerText;
      TextView scannerText = ViewBindings.findChildViewById(rootView, id);
      if (scannerText == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityScannerPageBinding((FrameLayout) rootView, scannerText, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
