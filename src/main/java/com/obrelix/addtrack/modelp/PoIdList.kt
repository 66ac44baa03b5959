/*
 * Holds PO records as a list: PoIdList is itself an ArrayList, so it can be indexed, iterated and
 * filled like any list, with PoIdListItem as its element type.
 */
package com.obrelix.addtrack.modelp

class PoIdList : ArrayList<PoIdList.PoIdListItem>(){
    /**
     * Every field except the Int Id is a non-null String, so a missing value cannot be stored as
     * null; data class equality compares all sixteen fields.
     */
    data class PoIdListItem(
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
}
