/*
 * Retrofit turns getDistance into a GET of "distancematrix/json" with origins, destinations and
 * key as query parameters; nothing is sent until the Call is executed or enqueued.
 */
package com.obrelix.addtrack.retrofit

import com.obrelix.addtrack.model.DistanceMatrixResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DistanceMatrixApi {
    @GET("distancematrix/json")
    fun getDistance(
        @Query("origins") origins: String,
        @Query("destinations") destinations: String,
        @Query("key") key: String
    ): Call<DistanceMatrixResponse>
}
