/*
 * Declares one GET that looks up serials by a product serial number, parsed as
 * GetSerialNo.GetSerialNoItem entries.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.nop.GetSerialNo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GetSerials {
    @GET("api/Home/GetProductSerials")
    fun fetchSerial(
        @Query("ProductSlNo") ProductSlNo:String
    ):Call<List<GetSerialNo.GetSerialNoItem>>
}
