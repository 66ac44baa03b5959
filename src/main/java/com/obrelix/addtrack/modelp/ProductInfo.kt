package com.obrelix.addtrack.modelp

import java.util.ArrayList

/**
 * Subclassing ArrayList fixes the element type, making this a non-generic named list type.
 */
class ProductInfo : ArrayList<ProductInfo.ProductInfoItem>(){
    data class ProductInfoItem(
        val CustomerName: String,
        val Id: Int,
        val ModelNo: String,
        val PODate: String,
        val PO_Id: String,
        val PartNo: String,
        val ProductDescription: String,
        val ProductName: String,
        val ProductSlNo: String,
        val ProjectName: String
    )
}
