/*
 * Pairs a distance's display text with its integer value.
 */
package com.obrelix.addtrack.model

data class Distance(
    val text: String,
    val value: Int
)
