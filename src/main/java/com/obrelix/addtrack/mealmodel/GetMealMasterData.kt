/*
 * Top-level response wrapper: data carries the lookup lists, and the message and error fields are
 * typed Any, so Gson picks their runtime types.
 */
package com.obrelix.addtrack.mealmodel

import com.google.gson.annotations.SerializedName

data class GetMealMasterData(
    @SerializedName("Data") val data: Data,
    val ErrorMessages: Any,
    val Exception: Any,
    val IsSucceed: Boolean,
    val Message: Any,
    val Success: Boolean
)
