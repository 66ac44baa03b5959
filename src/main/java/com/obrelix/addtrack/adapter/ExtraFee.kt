package com.obrelix.addtrack.adapter

/**
 * An extra fee option, e.g. "Applicable".
 */
data class ExtraFee(val fee: String)
