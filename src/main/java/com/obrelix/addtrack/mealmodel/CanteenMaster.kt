package com.obrelix.addtrack.mealmodel

/**
 * A canteen entry held in the CanteenMaster list of Data.
 */
data class CanteenMaster(
    val BranchCode: String,
    val CanteenName: String,
    val ID: Int,
    val IsActive: Boolean
)
