// Stand-in for play-services-auth's CredentialsClient. No sign-in service keeps identifiers
// here, so the hint picker offers none: its PendingIntent opens the device's own phone (or
// e-mail) picker, whose result carries no Credential.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;

public class CredentialsClient {
    private final Context context;

    CredentialsClient(Context context) {
        this.context = context;
    }

    @NonNull
    public PendingIntent getHintPickerIntent(@NonNull HintRequest request) {
        Intent pick = new Intent(Intent.ACTION_PICK).setType(request.phoneNumberIdentifierSupported
                ? ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                : ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
        return PendingIntent.getActivity(context, 0, pick, PendingIntent.FLAG_IMMUTABLE);
    }
}
