/*
 * Error handler for a Boolean flow that only logs the throwable and emits nothing.
 */
package com.obrelix.addtrack.home

import com.obrelix.addtrack.util.GlobalClass
import kotlinx.coroutines.flow.FlowCollector

internal class CompareFacesErrorHandler{
    suspend fun FlowCollector<Boolean>.invoke(e: Throwable) {
            GlobalClass.printLog("Error", e.toString())

    }
}
