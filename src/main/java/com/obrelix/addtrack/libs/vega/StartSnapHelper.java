/*
 * Snaps a RecyclerView that uses VegaLayoutManager. The layout manager picks the snap view and
 * supplies the vertical snap distance, and there is never any horizontal movement.
 */
package com.obrelix.addtrack.libs.vega;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

	@Override
	public int[] calculateDistanceToFinalSnap(
			RecyclerView.LayoutManager layoutManager,
			View targetView) {

		// The cast throws ClassCastException if this helper is attached to any other layout
		// manager.
		VegaLayoutManager vegaLayoutManager = (VegaLayoutManager) layoutManager;

		int[] out = new int[2];
		out[0] = 0;
		out[1] = vegaLayoutManager.getSnapHeight();

		return out;
	}

	@Override
	public View findSnapView(RecyclerView.LayoutManager layoutManager) {
		return ((VegaLayoutManager) layoutManager).findSnapView();
	}
}
