/*
 * Holds one canteen record for Gson. Only CanteenName and ID are renamed to camel-case properties.
 */
package com.obrelix.addtrack.mealmodel

import com.google.gson.annotations.SerializedName

data class CanteenMaster(
    val BranchCode: String,
    @SerializedName("CanteenName") val canteenName: String,
    @SerializedName("ID") val id: Int,
    val IsActive: Boolean
)
