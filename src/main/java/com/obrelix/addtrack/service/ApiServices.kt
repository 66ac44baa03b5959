/*
 * Declares a form-encoded login POST that returns a list of LoginResponses.
 */
package com.obrelix.addtrack.service

import com.obrelix.addtrack.modelp.LoginResponses
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiServices {
    /**
     * The path already carries a fixed query string. The caller's username, password and DeviceId
     * go separately in the form body under the same names.
     */
    @Headers("Content-Length:0","Connection:keep-alive")

    @FormUrlEncoded
    @POST("Login?username=0000000000&password=PASSWORD&DeviceId=DEVICE_ID")
    fun loginData(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("DeviceId") deviceId: String,

    ):Call<List<LoginResponses>>
}
