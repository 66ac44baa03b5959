/*
 * Declares the service-return update, posting the same seven form fields as Api.getReturnSlNo on a
 * path without the webApisafty prefix.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.ReturnUtilizeSlNo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReturnSerialNo {
    /**
     * Each field is required, and the server sees the annotated field names, not the Kotlin
     * parameter names.
     */
    @FormUrlEncoded
    @POST("api/Complain/UpdServiceReturnSLNOWithReturnType")
    @Headers("Connection:keep-alive","Content-Length:application/json","Accept:*/*")

    fun getReturnSlNo(
        @Field("ComplainId") complain_id:String,
        @Field("UserId") user_id:String,
        @Field("ReturnType") RetRepType:String,
        @Field("Remarks") remarks:String,
        @Field("GodownCode") GodownCode:String,
        @Field("UsedSerialNo") uselSrlNo:String,
        @Field("ReturnSerialNo") retSrlNo:String
    ):retrofit2.Call<List<ReturnUtilizeSlNo>>
}
