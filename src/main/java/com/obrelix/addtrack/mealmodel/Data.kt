package com.obrelix.addtrack.mealmodel

/**
 * Groups the four master lists carried inside GetMealMasterData.
 */
data class Data(
    val CanteenMaster: ArrayList<CanteenMaster>,
    val MealPaymentStatus: ArrayList<MealPaymentStatus>,
    val MealType: ArrayList<MealType>,
    val FoodType: ArrayList<FoodType>
)
