/*
 * Logs in through Retrofit and hands the outcome to a caller-supplied LogInCallback. The object
 * builds one Retrofit instance with a Gson converter against a fixed base URL, and the ApiServices
 * proxy is created from it on first use. getLogIn enqueues the call asynchronously, and on Android
 * Retrofit calls back on the main thread with either the first LoginResponses of the returned list
 * or a failure message.
 */
package com.obrelix.addtrack.helper

import android.util.Log
import com.obrelix.addtrack.modelp.LoginResponses
import com.obrelix.addtrack.service.ApiServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LogInEmp {
    private const val BASE_URL = "https://tracker.example/webApisafty/api/Home/"



    internal val retrofitData = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE_URL).build()

    /**
     * Created on the first getLogIn call and reused after that.
     */
    private val getLogin by lazy {
        retrofitData.create(ApiServices::class.java)
    }


    interface LogInCallback {
        fun onSuccess(loginData: LoginResponses)
        fun onFailure(message: String)
    }

    // Function to make the API call
    fun getLogIn(
        callback: LogInCallback,
        username: String,
        password: String
    ) {


        val cts = getLogin.loginData(username, password, "YOUR_DEVICE_ID")

        Log.d("API Response", "username: " + username + cts.request().body)

        cts.enqueue(object : Callback<List<LoginResponses>> {
            override fun onResponse(
                call: Call<List<LoginResponses>>,
                response: Response<List<LoginResponses>>
            ) {

                Log.d("API Response", "Status Code: ${response.code()}")
                // Needs both a 2xx status and a non-empty list; only element 0 reaches onSuccess,
                // so a list of three entries passes just the first.
                if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                    callback.onSuccess(response.body()!![0])
                    Log.e("Post Api", "Response Body: ${response.body()}")
                } else {
                    callback.onFailure("Response body is empty or null.")
                }

            }

            override fun onFailure(call: Call<List<LoginResponses>>, t: Throwable) {
                callback.onFailure("Failed: ${t.message}")
            }
        })
    }


}
