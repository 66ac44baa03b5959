/*
 * Maps animation progress onto a square-root curve that rises fast, slows into the midpoint, then
 * speeds up to 1; for example, 0.125 maps to 0.25.
 */
package com.obrelix.addtrack.util.dialog;

import android.view.animation.Interpolator;

class HesitateInterpolator implements Interpolator {
	
	private static double POW = 0.5;

	public float getInterpolation(float input) {
		if ((double)input < 0.5D) {
			return 0.5F * (float)Math.pow((double)(input * 2.0F), POW);
		} else {
			return -0.5F * (float)Math.pow((double)((1.0F - input) * 2.0F), POW) + 1.0F;
		}
	}
}
