package com.obrelix.addtrack.mealmodel

/**
 * A payment status option whose ID pairs with its MealPaymentsStatus text.
 */
data class MealPaymentStatus(
    val ID: Int,
    val MealPaymentsStatus: String
)
