/*
 * Declares one GET that sends a serial number, project id, product id and employee code as query
 * parameters and parses a JSON list of AddProduct.AddProductItem.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.AddProduct
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AddProducts {
    @GET("api/Home/AddConfirmSlNo")
    @Headers("Connection:keep-alive","Accept:*/*")

    fun addNewItem(
        @Query("slno") SlNo:String,
        @Query("poid") ProjectId:String,
        @Query("pid") ProductId:String,
        @Query("empcode") empname:String):
            Call<List<AddProduct.AddProductItem>>
}
