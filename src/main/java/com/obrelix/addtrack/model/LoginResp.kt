package com.obrelix.addtrack.model

/**
 * Holds two separate success flags, IsSucceed and Success; Data is a list of UserDetails rather
 * than one.
 */
data class LoginResp(
    val Data: List<UserDetails>,
    val ErrorMessages: Any,
    val Exception: Any,
    val IsSucceed: Boolean,
    val Message: String,
    val Success: Boolean
)
