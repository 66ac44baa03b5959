/*
 * onReceive asks GlobalClass.Companion.isInternetOn for the current state and passes the answer to
 * the listener stored in the static field. When no listener is set, the broadcast is dropped.
 */
package com.obrelix.addtrack.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells its listener when the connection comes or goes (for android.net.conn.CONNECTIVITY_CHANGE). */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so all receiver instances share one listener, and setting it replaces the previous
     * one.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(GlobalClass.Companion.isInternetOn(context));
        }
    }

    public static boolean isConnected() {
        return GlobalClass.Companion.isInternetOn(GlobalClass.Companion.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
