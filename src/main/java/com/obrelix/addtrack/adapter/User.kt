/*
 * Holds one table row: its slNo, name and modelNo. All three are mutable.
 */
package com.obrelix.addtrack.adapter

data class User(var slNo: Int, var name: String, var modelNo: String)
