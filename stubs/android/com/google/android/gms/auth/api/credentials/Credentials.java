// Stand-in for play-services-auth's Credentials: hands out the CredentialsClient.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * getClient ignores its options argument.
 */
public final class Credentials {
    private Credentials() {
    }

    @NonNull
    public static CredentialsClient getClient(@NonNull Context context, @NonNull CredentialsOptions options) {
        return new CredentialsClient(context);
    }
}
