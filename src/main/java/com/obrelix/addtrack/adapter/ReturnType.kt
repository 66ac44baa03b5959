/*
 * One option label, filtered by prefix and shown by ReturnAdapter.
 */
package com.obrelix.addtrack.adapter

data class ReturnType(val option: String)
