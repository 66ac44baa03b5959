package com.obrelix.addtrack.nop

/**
 * Being an ArrayList itself, an instance holds the items directly, so a bare list of them needs no
 * wrapper type.
 */
class GetSerialNo : ArrayList<GetSerialNo.GetSerialNoItem>(){
    /**
     * Every property is non-nullable; Remarks is typed Any and accepts any value.
     */
    data class GetSerialNoItem(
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
        val PO_Id: String,
        val ComplainId: String,
        val IssueedSerialNo: String,
        val IsReturn: String,
        val IsUtilized: String
    )
}
