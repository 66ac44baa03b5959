/*
 * Models a product list reply as a list of items, with each item's fields filled from a JSON
 * object.
 */
package com.obrelix.addtrack.modelp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Subclassing ArrayList with a fixed element type lets a top-level JSON array be read straight
 * into this type.
 */
class AddProduct : ArrayList<AddProduct.AddProductItem>(){
    data class AddProductItem(
        val Brand: String,
        val BrandName: String,
        val BroadCategory: String,
        val Id: Int,
        val IsProductConfirm: Boolean,
        @SerializedName("Item_Name") val item_Name: String,
        val MSG: String,
        val ProductionId: Int,
        @SerializedName("SlNo") val slNo: String
    )
}
