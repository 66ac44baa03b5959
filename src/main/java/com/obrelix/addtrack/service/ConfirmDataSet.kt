/*
 * Declares one GET that sends a product id and employee code as query parameters and parses a JSON
 * list of ConfirmData.ConfirmDataItem.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.ConfirmData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfirmDataSet {
    @GET("api/Home/ConfirmProduct")
    fun addConfirmData(
        @Query("pid") ProductIds:String,
        @Query("empcode") empname:String):
            Call<List<ConfirmData.ConfirmDataItem>>
}
