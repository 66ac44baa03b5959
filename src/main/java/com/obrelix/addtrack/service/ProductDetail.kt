/*
 * Declares one GET that sends a project id as poid and the Model argument as pid, parsing a list
 * of ProductInfo.ProductInfoItem.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.ProductInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ProductDetail {
    @GET("api/Home/ProductionStockAssemble")
    @Headers("Connection:keep-alive","Accept:*/*")

    fun productDetailType(
        @Query("poid") PoID:String,
        @Query("pid") Model:String
    ):Call<List<ProductInfo.ProductInfoItem>>
}
