/*
 * Holds one payment status entry, with JSON keys ID and MealPaymentsStatus mapped to camel-case
 * names.
 */
package com.obrelix.addtrack.mealmodel

import com.google.gson.annotations.SerializedName

data class MealPaymentStatus(
    @SerializedName("ID") val id: Int,
    @SerializedName("MealPaymentsStatus") val mealPaymentsStatus: String
)
