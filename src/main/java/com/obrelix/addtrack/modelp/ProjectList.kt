package com.obrelix.addtrack.modelp

/**
 * Data class: equality compares all ten fields, including both allocation strings.
 */
data class ProjectList(
    val EmployeeName: String,
    val Id: Int,
    val ModelNo: String,
    val PO_Id: String,
    val PartNo: String,
    val ProductDescription: String,
    val ProductName: String,
    val ProductSlNo: String,
    val AllocatedEmployeeNames : String,
    val AllocateEmployeeCodes : String
)
