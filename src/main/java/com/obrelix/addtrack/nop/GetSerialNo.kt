/*
 * Holds a list of serial-number records read from a JSON array with Gson, where each array element
 * becomes one GetSerialNoItem.
 */
package com.obrelix.addtrack.nop

import com.google.gson.annotations.SerializedName

/**
 * Because the element type is fixed in the superclass, Gson can read a top-level JSON array
 * straight into this class without a TypeToken.
 */
class GetSerialNo : ArrayList<GetSerialNo.GetSerialNoItem>(){
    data class GetSerialNoItem(
        val Brand: String,
        val CreatedBy: String,
        val CreatedOn: String,
        val Id: Int,
        val IsProductConfirm: Boolean,
        @SerializedName("ItemCode") val itemCode: String,
        val Item_Name: String,
        val LastUpdatedBy: String,
        val LastUpdatedOn: String,
        val ProductionId: Int,
        val Remarks: Any,
        @SerializedName("SlNo") val slNo: String,
        val Status: Boolean,
        val ProductSlNo: String,
        @SerializedName("IsReplace") val isReplace: Boolean,
        val PONo: String,
        val PO_Id: String,
        @SerializedName("ComplainId") val complainId: String,
        @SerializedName("IssueedSerialNo") val issueedSerialNo: String,
        val IsReturn: String,
        val IsUtilized: String
    )
}
