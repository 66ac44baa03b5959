package com.obrelix.addtrack.libs.fxn.utility.ui;

import com.obrelix.addtrack.libs.fxn.pix.Pix;

/**
 * Fast scroll state change callbacks.
 *
 */
public interface FastScrollStateChangeListener {

  /** Called when the scrolling starts. */
  void onFastScrollStart(Pix pix);

  /** Called when the scrolling stops. */
  void onFastScrollStop(Pix pix);
}
