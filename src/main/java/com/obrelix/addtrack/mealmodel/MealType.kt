package com.obrelix.addtrack.mealmodel

/**
 * Data class, so two instances are equal only when ID and MealType1 both match.
 */
data class MealType (
 val ID:Int,
 val MealType1:String
    )
