// Stand-in for firebase-messaging's FirebaseMessaging. No push service is reachable, so the
// registration token is made here (random, once per app process) and kept, and topic
// subscriptions are kept in the same process.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = ConcurrentHashMap.newKeySet();
    private String token;

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** What the SDK does at start: the app's messaging service gets the token through onNewToken. */
    public void deliverToken(android.content.Context app, String serviceClass) {
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
            service.newToken(app, getToken().getResult());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed to so far. */
    @NonNull
    public Set<String> getSubscribedTopics() {
        return new HashSet<>(topics);
    }
}
