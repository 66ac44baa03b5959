/*
 * Gives typed references to the nine required children of the activity_card_item layout, whose
 * root must be a LinearLayoutCompat. inflate builds the tree from R.layout.activity_card_item and
 * passes it to bind. bind searches for each child in a fixed order, then either returns an
 * instance holding final references or throws, naming the first missing ID.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The name starts with a capital letter because it follows the view's ID as written,
   * R.id.AddDetails.
   */
  @NonNull
  public final LinearLayout AddDetails;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSlNo;

  @NonNull
  public final ImageView replaceIcon;

  @NonNull
  public final TextView slNo;

  /**
   * The parameter order must match the call in bind; six parameters are TextViews, so a swap would
   * compile but bind the wrong text fields.
   */
  private ActivityCardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout AddDetails, @NonNull CardView cardView, @NonNull TextView code,
      @NonNull TextView name, @NonNull TextView productCode, @NonNull TextView productName,
      @NonNull TextView productSlNo, @NonNull ImageView replaceIcon, @NonNull TextView slNo) {
    this.rootView = rootView;
    this.AddDetails = AddDetails;
    this.cardView = cardView;
    this.code = code;
    this.name = name;
    this.productCode = productCode;
    this.productName = productName;
    this.productSlNo = productSlNo;
    this.replaceIcon = replaceIcon;
    this.slNo = slNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's declared layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; a given parent is used only to build layout
    // parameters until addView below.
    View root = inflater.inflate(R.layout.activity_card_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first null ends the search: if both code and slNo are missing, only R.id.code is
      // reported, since it is checked earlier.
      id = R.id.AddDetails;
      LinearLayout AddDetails = ViewBindings.findChildViewById(rootView, id);
      if (AddDetails == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.productCode;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSlNo;
      TextView productSlNo = ViewBindings.findChildViewById(rootView, id);
      if (productSlNo == null) {
        break missingId;
      }

      id = R.id.replaceIcon;
      ImageView replaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (replaceIcon == null) {
        break missingId;
      }

      id = R.id.slNo;
      TextView slNo = ViewBindings.findChildViewById(rootView, id);
      if (slNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even though
      // all nine lookups have already succeeded.
      return new ActivityCardItemBinding((LinearLayoutCompat) rootView, AddDetails, cardView, code,
          name, productCode, productName, productSlNo, replaceIcon, slNo);
    }
    // id holds the ID whose lookup failed; getResourceName makes it readable for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
