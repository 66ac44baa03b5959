/*
 * Holds one Message string from a JSON reply; data-class equality compares it.
 */
package com.obrelix.addtrack.modelp

import com.google.gson.annotations.SerializedName

data class ReturnUtilizeSlNo(
    @SerializedName("Message") val message: String
)
