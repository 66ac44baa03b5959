package com.obrelix.addtrack.modelp

/**
 * Data class, so two results with equal Message compare equal.
 */
data class ReturnUtilizeSlNo(
    val Message: String
)
