package com.obrelix.addtrack.adapter

/**
 * A meal payment option, e.g. "Paid Meal".
 */
data class PayMealType(val payMealType: String)
