/*
 * Models a JSON array of product records as a list, so Gson can read the whole array into one
 * object and fill each element through its SerializedName keys.
 */
package com.obrelix.addtrack.modelp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductInfo : ArrayList<ProductInfo.ProductInfoItem>(){
    data class ProductInfoItem(
        @SerializedName("CustomerName") val customerName: String,
        val Id: Int,
        @SerializedName("ModelNo") val modelNo: String,
        val PODate: String,
        @SerializedName("PO_Id") val pO_Id: String,
        @SerializedName("PartNo") val partNo: String,
        @SerializedName("ProductDescription") val productDescription: String,
        @SerializedName("ProductName") val productName: String,
        @SerializedName("ProductSlNo") val productSlNo: String,
        @SerializedName("ProjectName") val projectName: String
    )
}
