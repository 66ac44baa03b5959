package com.obrelix.addtrack.mealmodel

/**
 * A food type option whose ID pairs with its FoodTypes text.
 */
data class FoodType(
    val ID: Int,
    val FoodTypes: String
)
