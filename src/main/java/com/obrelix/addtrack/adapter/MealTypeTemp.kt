package com.obrelix.addtrack.adapter

/**
 * A fixed meal type option, e.g. "Lunch".
 */
data class MealTypeTemp(val mealType: String)
