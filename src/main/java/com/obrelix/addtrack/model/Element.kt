/*
 * One result cell holding a distance, a duration and its own status.
 */
package com.obrelix.addtrack.model

data class Element(
    val distance: Distance,
    val duration: Duration,
    val status: String
)
