/*
 * Pairs a duration's display text with its integer value.
 */
package com.obrelix.addtrack.model

data class Duration(
    val text: String,
    val value: Int
)
