package com.obrelix.addtrack.modelp

/**
 * An employee name offered as a search suggestion.
 */
data class EmpName(val name: String)
