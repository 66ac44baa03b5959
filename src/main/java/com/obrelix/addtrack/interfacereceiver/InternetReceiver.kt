package com.obrelix.addtrack.interfacereceiver

interface InternetReceiver {
    fun onAvailable()
    fun onLost()
}
