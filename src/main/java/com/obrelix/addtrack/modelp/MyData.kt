package com.obrelix.addtrack.modelp

/**
 * Extends ArrayList, so MyData holds its MyDataItem entries directly, with no wrapper field.
 */
class MyData : ArrayList<MyData.MyDataItem>(){
    data class MyDataItem(
        val EmployeeName: String,
        val Id: Int,
        val ModelNo: String,
        val PO_Id: String,
        val PartNo: String,
        val ProductDescription: String,
        val ProductName: String,
        val ProductSlNo: String,
        val AllocatedEmployeeNames: String
    )
}
