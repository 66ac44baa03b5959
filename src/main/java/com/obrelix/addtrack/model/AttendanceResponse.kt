package com.obrelix.addtrack.model

/**
 * Carries two separate success flags, IsSucceed and Success, which this class doesn't reconcile.
 */
data class AttendanceResponse(
    val IsSucceed: Boolean,
    val Message: String,
    val ErrorMessages: String,
    val Exception: String,
    val Success: Boolean
)
