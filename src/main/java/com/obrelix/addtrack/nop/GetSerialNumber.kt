package com.obrelix.addtrack.nop

/**
 * Equality and hashCode cover every field, so records sharing a SlNo but differing in Status or
 * Remarks compare unequal.
 */
data class GetSerialNumber(
    val Brand: String,
    val CreatedBy: String,
    val CreatedOn: String,
    val Id: Int,
    val IsProductConfirm: Boolean,
    val ItemCode: String,
    val Item_Name: String,
    val LastUpdatedBy: String,
    val LastUpdatedOn: String,
    val ProductionId: Int,
    val Remarks: Any,
    val SlNo: String,
    val Status: Boolean,
    val ProductSlNo: String,
    val IsReplace: Boolean,
    val PONo: String,
    val POId: String,
    val ComplainId: String,
    val IssueedSerialNo: String,
    val IsReturn: String,
    val IsUtilized: String
)
