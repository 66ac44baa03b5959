package com.obrelix.addtrack.modelp

import java.util.ArrayList

/**
 * Extends ArrayList, so this type is itself a list of AddProductItem and adds no members of its
 * own.
 */
class AddProduct : ArrayList<AddProduct.AddProductItem>(){
    data class AddProductItem(
        val Brand: String,
        val BrandName: String,
        val BroadCategory: String,
        val Id: Int,
        val IsProductConfirm: Boolean,
        val Item_Name: String,
        val MSG: String,
        val ProductionId: Int,
        val SlNo: String
    )
}
