/*
 * Maps a meal type record's JSON keys ID and MealType1 onto Kotlin properties.
 */
package com.obrelix.addtrack.mealmodel

import com.google.gson.annotations.SerializedName

data class MealType (
 @SerializedName("ID") val id:Int,
 @SerializedName("MealType1") val mealType1:String
    )
