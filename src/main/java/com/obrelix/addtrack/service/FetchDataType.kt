/*
 * Declares a GET for project detail rows, parsed as MyData.MyDataItem.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.MyData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FetchDataType {
    /**
     * Sends the employee value as empname, whereas Api.getProjectListItem calls ProjectListDetail
     * with empcode.
     */
    @GET("api/Home/ProjectListDetail")
    @Headers("Connection:keep-alive","Accept:*/*")

    fun getDataItem(
        @Query("poid") PoID:String,
        @Query("empname") empname:String):
            Call<List<MyData.MyDataItem>>



}
