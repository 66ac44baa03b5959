/*
 * A stateless Kotlin object: clearNotifications needs only some context to reach the system
 * NotificationManager.
 */
package com.obrelix.addtrack.util

import android.app.NotificationManager
import android.content.Context

object NotificationUtils {
    /** Removes every notification the app has posted. */
    fun clearNotifications(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }
}
