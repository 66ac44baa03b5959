package com.obrelix.addtrack.modelp

import com.google.gson.annotations.SerializedName

/**
 * Data class: equality compares all eleven fields, including both allocation strings.
 */
data class ProjectList(
    val EmployeeName: String,
    @SerializedName("Id") val id: Int,
    @SerializedName("ModelNo") val modelNo: String,
    val PO_Id: String,
    @SerializedName("PartNo") val partNo: String,
    @SerializedName("ProductDescription") val productDescription: String,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("ProductSlNo") val productSlNo: String,
    val AllocatedEmployeeNames : String,
    val AllocateEmployeeCodes : String,
    @SerializedName("CustomerName") val customerName: String
)
