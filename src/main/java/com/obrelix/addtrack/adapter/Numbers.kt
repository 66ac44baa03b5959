package com.obrelix.addtrack.adapter

/**
 * A quantity choice held as text, e.g. "1".
 */
data class Numbers(val number: String)
