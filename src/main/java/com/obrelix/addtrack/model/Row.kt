/*
 * A list of Element values; data-class equality compares rows by that list.
 */
package com.obrelix.addtrack.model

data class Row(
    val elements: List<Element>
)
