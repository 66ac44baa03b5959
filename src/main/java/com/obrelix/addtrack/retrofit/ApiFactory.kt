/*
 * Builds the Retrofit client for Api with request logging, fixed timeouts and Gson conversion.
 */
package com.obrelix.addtrack.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiFactory {
    companion object {
        /**
         * A computed getter, not a stored value: every read builds a fresh OkHttpClient and
         * Retrofit, so each retrofitAPI() call gets its own client and connection pool.
         */
        private val retrofit: Retrofit
            get() {
                val logging = HttpLoggingInterceptor()
                // Request bodies carry login credentials, so they are not logged
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
                // A connect attempt fails after 20 seconds, and a read or write fails after
                // stalling for 30 seconds.
                val client = OkHttpClient.Builder().addInterceptor(logging)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS).build()
                return Retrofit.Builder().baseUrl("https://backend.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            }

        fun retrofitAPI(): Api {
            return retrofit.create(Api::class.java)
        }
    }
}
