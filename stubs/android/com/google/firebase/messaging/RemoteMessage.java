// Stand-in for firebase-messaging's RemoteMessage: one push message, its data pairs and its
// optional notification part.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(@Nullable String title, @Nullable String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * The real RemoteMessage is built from a Bundle or its Builder; here the caller hands in the
     * data pairs and notification directly, and the pairs are copied.
     */
    public RemoteMessage(@NonNull Map<String, String> data, @Nullable Notification notification) {
        this.data = new HashMap<>(data);
        this.notification = notification;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }
}
