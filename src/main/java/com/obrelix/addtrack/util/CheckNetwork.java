/*
 * One static check that passes the context to GlobalClass.Companion.isInternetOn and returns its
 * answer.
 */
package com.obrelix.addtrack.util;

import android.content.Context;

public class CheckNetwork {

    public static boolean isInternetAvailable(Context context) {
        return GlobalClass.Companion.isInternetOn(context);
    }
}
