// Stand-in for Firebase's start-up provider: when the app starts, the messaging SDK hands the
// device's registration token to the app's messaging service (the service answering
// com.google.firebase.MESSAGING_EVENT) through its onNewToken.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(getContext().getPackageName());
        ResolveInfo service = getContext().getPackageManager().resolveService(event, 0);
        if (service != null) {
            FirebaseMessaging.getInstance().deliverToken(getContext().getApplicationContext(), service.serviceInfo.name);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
