/*
 * Holds a parsed login reply: Gson maps the Data, Message and Success keys to lowercase
 * properties, while the other keys match the property names exactly.
 */
package com.obrelix.addtrack.model

import com.google.gson.annotations.SerializedName

data class LoginResp(
    @SerializedName("Data") val data: List<UserDetails>,
    val ErrorMessages: Any,
    val Exception: Any,
    val IsSucceed: Boolean,
    @SerializedName("Message") val message: String,
    @SerializedName("Success") val success: Boolean
)
