/*
 * Groups the four lookup lists of the meal master data. Gson fills each list from the JSON key
 * named in its annotation.
 */
package com.obrelix.addtrack.mealmodel

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("CanteenMaster") val canteenMaster: ArrayList<CanteenMaster>,
    @SerializedName("MealPaymentStatus") val mealPaymentStatus: ArrayList<MealPaymentStatus>,
    @SerializedName("MealType") val mealType: ArrayList<MealType>,
    @SerializedName("FoodType") val foodType: ArrayList<FoodType>
)
