/*
 * Top-level distance reply: a status string plus a list of rows.
 */
package com.obrelix.addtrack.model

data class DistanceMatrixResponse(
    val rows: List<Row>,
    val status: String
)
