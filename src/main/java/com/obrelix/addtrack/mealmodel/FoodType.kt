/*
 * Holds one food type entry. Gson maps FoodTypes to foodTypes, while ID keeps its JSON name.
 */
package com.obrelix.addtrack.mealmodel

import com.google.gson.annotations.SerializedName

data class FoodType(
    val ID: Int,
    @SerializedName("FoodTypes") val foodTypes: String
)
