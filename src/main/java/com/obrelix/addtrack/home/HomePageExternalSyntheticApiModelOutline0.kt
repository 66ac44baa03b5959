/*
 * Static helpers callable from Java through JvmStatic. One creates a NotificationChannel, which
 * needs API 26 or later. Another sets a window's display-cutout layout mode on the given layout
 * parameters.
 */
package com.obrelix.addtrack.home

import android.app.NotificationChannel
import android.view.WindowManager
import androidx.annotation.RequiresApi

object HomePageExternalSyntheticApiModelOutline0 {
    @RequiresApi(26)
    @JvmStatic
    fun m(channelId: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }
}
