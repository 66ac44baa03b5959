package com.obrelix.addtrack.adapter

/**
 * A branch option; name is the text shown in the picker.
 */
data class Branch(val name: String)
