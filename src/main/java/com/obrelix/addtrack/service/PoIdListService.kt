/*
 * Declares one GET that sends only the fyear query parameter and parses a list of
 * PoIdList.PoIdListItem. Unlike Api.getPoIds, it sends no empcode.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.PoIdList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PoIdListService {
    @GET("api/Home/ProjectListBOM")
    @Headers("Connection:keep-alive","Accept:*/*")

    fun getPoIds(
        @Query("fyear") PoListId:String):
            Call<List<PoIdList.PoIdListItem>>
}
