/*
 * Binds the activity_main_lib layout, which combines a CameraView with two RecyclerViews, a
 * fast-scroll bar, a selection bar and video counter views, and exposes twenty-eight of its views
 * as final fields. Both inflate overloads funnel into bind, which looks each id up one at a time
 * in a set order and stops at the first one absent, throwing a NullPointerException that names it.
 * Only a complete set reaches the private constructor, so a live instance never holds a null
 * field. The root is kept privately as a FrameLayout and handed out by getRoot.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityMainLibBinding implements ViewBinding {
  /**
   * Root of the layout as a FrameLayout; bind casts to it, so changing the layout's top element to
   * another class needs this type changed too.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only field typed AppCompatImageView, bound to R.id.arrow_up.
   */
  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * The library CameraView bound to R.id.camera_view; the binding only holds the reference and
   * does not start or stop it.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * clickme and clickmebg are separate ImageViews with separate ids, and both must exist for bind
   * to succeed.
   */
  @NonNull
  public final ImageView clickme;

  @NonNull
  public final ImageView clickmebg;

  /**
   * The four fastscroll fields (bubble, handle, scrollbar, track) are bound to separate ids under
   * the fastscroll_ prefix, and each is checked on its own.
   */
  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  @NonNull
  public final FrameLayout flash;

  @NonNull
  public final ImageView front;

  @NonNull
  public final TextView imgCount;

  /**
   * Bound to R.id.instantRecyclerView, distinct from recyclerView below, which is bound to
   * R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView instantRecyclerView;

  /**
   * A CoordinatorLayout found below the root rather than the root itself, so getRoot and
   * mainContent are different views.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final TextView messageBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectionBack;

  @NonNull
  public final ImageView selectionCheck;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final TextView selectionOk;

  @NonNull
  public final FrameLayout sendButton;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarBg;

  @NonNull
  public final FrameLayout topbar;

  /**
   * videoCounter, videoCounterLayout and videoPbr are looked up last, so they are checked only
   * when every earlier view was found.
   */
  @NonNull
  public final TextView videoCounter;

  @NonNull
  public final LinearLayout videoCounterLayout;

  @NonNull
  public final ProgressBar videoPbr;

  /**
   * Private; bind is the only caller and passes all twenty-eight views only after each has been
   * found, in the same order as the fields.
   */
  private ActivityMainLibBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView arrowUp, @NonNull FrameLayout bottomButtons,
      @NonNull FrameLayout bottomSheet, @NonNull CameraView cameraView,
      @NonNull ImageView clickme, @NonNull ImageView clickmebg,
      @NonNull TextView fastscrollBubble, @NonNull ImageView fastscrollHandle,
      @NonNull FrameLayout fastscrollScrollbar, @NonNull ImageView fastscrollTrack,
      @NonNull FrameLayout flash, @NonNull ImageView front, @NonNull TextView imgCount,
      @NonNull RecyclerView instantRecyclerView, @NonNull CoordinatorLayout mainContent,
      @NonNull FrameLayout mainFrameLayout, @NonNull TextView messageBottom,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectionBack,
      @NonNull ImageView selectionCheck, @NonNull TextView selectionCount,
      @NonNull TextView selectionOk, @NonNull FrameLayout sendButton, @NonNull View statusBarBg,
      @NonNull FrameLayout topbar, @NonNull TextView videoCounter,
      @NonNull LinearLayout videoCounterLayout, @NonNull ProgressBar videoPbr) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.bottomButtons = bottomButtons;
    this.bottomSheet = bottomSheet;
    this.cameraView = cameraView;
    this.clickme = clickme;
    this.clickmebg = clickmebg;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
    this.flash = flash;
    this.front = front;
    this.imgCount = imgCount;
    this.instantRecyclerView = instantRecyclerView;
    this.mainContent = mainContent;
    this.mainFrameLayout = mainFrameLayout;
    this.messageBottom = messageBottom;
    this.recyclerView = recyclerView;
    this.selectionBack = selectionBack;
    this.selectionCheck = selectionCheck;
    this.selectionCount = selectionCount;
    this.selectionOk = selectionOk;
    this.sendButton = sendButton;
    this.statusBarBg = statusBarBg;
    this.topbar = topbar;
    this.videoCounter = videoCounter;
    this.videoCounterLayout = videoCounterLayout;
    this.videoPbr = videoPbr;
  }

  /**
   * Returns FrameLayout rather than View, so callers can use FrameLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root's layout_ attributes have no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return the parent, and bind
    // would then search and cast the wrong view. The parent still lends layout params.
    View root = inflater.inflate(R.layout.activity_main_lib, parent, false);
    // addView is called on parent directly, so attachToParent set to true with a null parent is
    // not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLibBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Lookups go through all twenty-eight ids in field order; each miss breaks out with id holding
    // that id, so a layout missing several views reports only the first, e.g. a layout lacking
    // both flash and video_pbr reports flash.
    missingId: {
      id = R.id.arrow_up;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.clickme;
      ImageView clickme = ViewBindings.findChildViewById(rootView, id);
      if (clickme == null) {
        break missingId;
      }

      id = R.id.clickmebg;
      ImageView clickmebg = ViewBindings.findChildViewById(rootView, id);
      if (clickmebg == null) {
        break missingId;
      }

      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      id = R.id.flash;
      FrameLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.front;
      ImageView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.instantRecyclerView;
      RecyclerView instantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instantRecyclerView == null) {
        break missingId;
      }

      // The lookup itself is untyped and the CoordinatorLayout type comes from the assignment
      // target, so a view of another class under main_content fails here at run time with
      // ClassCastException.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.message_bottom;
      TextView messageBottom = ViewBindings.findChildViewById(rootView, id);
      if (messageBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selection_back;
      ImageView selectionBack = ViewBindings.findChildViewById(rootView, id);
      if (selectionBack == null) {
        break missingId;
      }

      id = R.id.selection_check;
      ImageView selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      id = R.id.selection_count;
      TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.selection_ok;
      TextView selectionOk = ViewBindings.findChildViewById(rootView, id);
      if (selectionOk == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      // Looked up as a plain View, so any view class under this id passes.
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.video_counter;
      TextView videoCounter = ViewBindings.findChildViewById(rootView, id);
      if (videoCounter == null) {
        break missingId;
      }

      id = R.id.video_counter_layout;
      LinearLayout videoCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCounterLayout == null) {
        break missingId;
      }

      id = R.id.video_pbr;
      ProgressBar videoPbr = ViewBindings.findChildViewById(rootView, id);
      if (videoPbr == null) {
        break missingId;
      }

      // Reached only after every check; the root cast can still throw ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new ActivityMainLibBinding((FrameLayout) rootView, arrowUp, bottomButtons, bottomSheet,
          cameraView, clickme, clickmebg, fastscrollBubble, fastscrollHandle, fastscrollScrollbar,
          fastscrollTrack, flash, front, imgCount, instantRecyclerView, mainContent,
          mainFrameLayout, messageBottom, recyclerView, selectionBack, selectionCheck,
          selectionCount, selectionOk, sendButton, statusBarBg, topbar, videoCounter,
          videoCounterLayout, videoPbr);
    }
    // Builds the message from the resource name, e.g. a missing R.id.sendButton gives one ending
    // in :id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
