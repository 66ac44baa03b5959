package com.obrelix.addtrack.service

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Keeps the FCM token where HomePage reads it ("ah_firebase"/"regId") and tells HomePage through
 * the local broadcasts it listens for: "registrationComplete" and "pushNotification".
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        getSharedPreferences("ah_firebase", MODE_PRIVATE).edit().putString("regId", token).apply()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("registrationComplete").putExtra("token", token))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val message = remoteMessage.notification?.body ?: remoteMessage.data["message"]
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("pushNotification").putExtra("message", message))
    }
}
