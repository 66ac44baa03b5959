/*
 * enable() registers this object for networks that have the internet capability.
 * ConnectivityManager then calls onAvailable and onLost on its own thread, and each call is posted
 * to the main looper before it reaches the InternetReceiver.
 */
package com.obrelix.addtrack.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.obrelix.addtrack.interfacereceiver.InternetReceiver

/**
 * Watches the networks that offer internet and reports each one gained or lost to the receiver,
 * on the main thread.
 */
class ConnectionStateMonitor(context: Context, private val receiver: InternetReceiver) :
    ConnectivityManager.NetworkCallback() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Bound to the main looper, so the receiver's methods run on the main thread whatever thread
     * the system callbacks arrive on.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun enable() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Networks that already match at registration are reported through onAvailable too, not
        // only networks that connect later.
        connectivityManager.registerNetworkCallback(request, this)
    }

    override fun onAvailable(network: Network) {
        handler.post { receiver.onAvailable() }
    }

    /**
     * Reported per network: losing Wi-Fi while mobile data stays up still calls receiver.onLost.
     */
    override fun onLost(network: Network) {
        handler.post { receiver.onLost() }
    }
}
