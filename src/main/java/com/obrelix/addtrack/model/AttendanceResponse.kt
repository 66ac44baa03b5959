/*
 * Reads an attendance reply; Gson fills message and success from the capitalised keys and the
 * other fields by property name.
 */
package com.obrelix.addtrack.model

import com.google.gson.annotations.SerializedName

data class AttendanceResponse(
    val IsSucceed: Boolean,
    @SerializedName("Message") val message: String,
    val ErrorMessages: String,
    val Exception: String,
    @SerializedName("Success") val success: Boolean
)
