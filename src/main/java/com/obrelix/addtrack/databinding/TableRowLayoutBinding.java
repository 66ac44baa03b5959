/*
 * Binds the table_row_layout layout, a LinearLayout row holding an ImageView and three TextViews,
 * to typed fields. The inflate overloads create the tree and delegate to bind. bind resolves
 * deleteImgView, modelNos, product_name and productSlNo in that order and returns an instance only
 * when all four exist; otherwise it throws naming the first id not found.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class TableRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImgView;

  @NonNull
  public final TextView modelNos;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSlNo;

  /**
   * Private, so a binding is never built with one of its four views missing.
   */
  private TableRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImgView,
      @NonNull TextView modelNos, @NonNull TextView productName, @NonNull TextView productSlNo) {
    this.rootView = rootView;
    this.deleteImgView = deleteImgView;
    this.modelNos = modelNos;
    this.productName = productName;
    this.productSlNo = productSlNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no layout params from its layout attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.table_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.deleteImgView;
      ImageView deleteImgView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgView == null) {
        break missingId;
      }

      id = R.id.modelNos;
      TextView modelNos = ViewBindings.findChildViewById(rootView, id);
      if (modelNos == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSlNo;
      TextView productSlNo = ViewBindings.findChildViewById(rootView, id);
      if (productSlNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind works only
      // on a root inflated from this layout.
      return new TableRowLayoutBinding((LinearLayout) rootView, deleteImgView, modelNos,
          productName, productSlNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
