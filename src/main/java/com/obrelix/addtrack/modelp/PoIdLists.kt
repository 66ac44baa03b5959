/*
 * Declares one PO record with the same sixteen fields as PoIdList.PoIdListItem, but as a separate
 * type, so the two cannot be used in place of each other.
 */
package com.obrelix.addtrack.modelp

/**
 * Dates are plain Strings, so nothing here parses or checks their format.
 */
data class PoIdLists(
    val CompletionDate: String,
    val CustomerCode: String,
    val CustomerGroup: String,
    val CustomerGroupCode: String,
    val DeliveryEndDate: String,
    val EmployeeName: String,
    val FinancialYear: String,
    val Id: Int,
    val PODate: String,
    val PONo: String,
    val PO_Id: String,
    val ProjectDescription: String,
    val ProjectName: String,
    val ProjectStartDate: String,
    val ProjectType: String,
    val WarrantyEndDate: String
)
