/*
 * One static call that passes the URI and context to GlobalClass.Companion.getBitmapFromUri,
 * returning its bitmap and letting its IOException through.
 */
package com.obrelix.addtrack.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public class FileUtilss {

    public static Bitmap getBitmapFromUri(Uri uri, Context context) throws IOException {
        return GlobalClass.Companion.getBitmapFromUri(uri, context);
    }
}
