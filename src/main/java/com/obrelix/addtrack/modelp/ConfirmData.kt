/*
 * Models a confirmation reply as a list of items, with each entry carrying a product's
 * confirmation state and audit fields.
 */
package com.obrelix.addtrack.modelp

import java.util.ArrayList

/**
 * The fixed element type tells a JSON array reader what each list element becomes.
 */
class ConfirmData : ArrayList<ConfirmData.ConfirmDataItem>(){
    /**
     * With no SerializedName annotations, each JSON key must equal its property name exactly.
     */
    data class ConfirmDataItem(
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
        val Status: Boolean
    )
}
