/*
 * Holds one DistanceMatrixApi for the Google Maps web API.
 */
package com.obrelix.addtrack.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitDistanceMatrix {
    private const val BASE_URL = "https://maps.googleapis.com/maps/api/"

    /**
     * Created once, on first access. No client is set, so ApiFactory's timeouts and logging do not
     * apply here.
     */
    val api: DistanceMatrixApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DistanceMatrixApi::class.java)
    }
}
