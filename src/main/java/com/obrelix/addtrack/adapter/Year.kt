/*
 * Wraps one year option string that YearAdapter displays and filters.
 */
package com.obrelix.addtrack.adapter

data class Year(val yearOption:String)
