// Stand-in for firebase-messaging's FirebaseMessagingService: the base of an app's push
// service; a run delivers tokens and messages by calling onNewToken / onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {
    public void onNewToken(@NonNull String token) {
    }

    void newToken(android.content.Context app, String token) {
        attachBaseContext(app);
        onNewToken(token);
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
