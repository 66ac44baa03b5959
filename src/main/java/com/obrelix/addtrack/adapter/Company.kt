package com.obrelix.addtrack.adapter

/**
 * A company option; name is the text shown in the picker.
 */
data class Company(val name: String)
