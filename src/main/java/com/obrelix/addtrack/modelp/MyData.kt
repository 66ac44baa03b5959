/*
 * Models a JSON array of item records for Gson: MyData extends ArrayList, so each element of the
 * array parses into a MyDataItem.
 */
package com.obrelix.addtrack.modelp

import com.google.gson.annotations.SerializedName

class MyData : ArrayList<MyData.MyDataItem>(){
    data class MyDataItem(
        val EmployeeName: String,
        @SerializedName("Id") val id: Int,
        val ModelNo: String,
        val PO_Id: String,
        val PartNo: String,
        val ProductDescription: String,
        val ProductName: String,
        @SerializedName("ProductSlNo") val productSlNo: String,
        val AllocatedEmployeeNames: String
    )
}
