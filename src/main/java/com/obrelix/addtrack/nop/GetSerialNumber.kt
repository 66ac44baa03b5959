/*
 * Holds one serial-number record read from JSON by Gson. Annotated properties take the quoted key;
 * under Gson's default naming, the rest use their own names as keys.
 */
package com.obrelix.addtrack.nop

import com.google.gson.annotations.SerializedName

/**
 * Remarks is typed Any, so Gson fills it with whatever JSON shape arrives: a string, number, map
 * or list.
 */
data class GetSerialNumber(
    val Brand: String,
    val CreatedBy: String,
    val CreatedOn: String,
    @SerializedName("Id") val id: Int,
    @SerializedName("IsProductConfirm") val isProductConfirm: Boolean,
    val ItemCode: String,
    @SerializedName("Item_Name") val item_Name: String,
    val LastUpdatedBy: String,
    val LastUpdatedOn: String,
    val ProductionId: Int,
    val Remarks: Any,
    @SerializedName("SlNo") val slNo: String,
    val Status: Boolean,
    val ProductSlNo: String,
    val IsReplace: Boolean,
    val PONo: String,
    @SerializedName("PO_Id") val POId: String,
    val ComplainId: String,
    val IssueedSerialNo: String,
    val IsReturn: String,
    val IsUtilized: String
)
