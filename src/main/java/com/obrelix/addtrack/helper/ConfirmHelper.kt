/*
 * Sends a confirmation for a product and employee code to the remote service. The decoded list
 * goes to onSuccess, or an exception goes to onFailure. It uses a Retrofit client built once, a
 * lazily created service and an enqueued call, so the caller is not blocked. There is no try
 * around the response handling, so an exception thrown by onSuccess propagates out of the
 * callback.
 */
package com.obrelix.addtrack.helper

import android.util.Log
import com.obrelix.addtrack.modelp.ConfirmData.ConfirmDataItem
import com.obrelix.addtrack.service.ConfirmDataSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ConfirmHelper {
    private const val BASE_URL = "https://service.example/webApisafty/"

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Created on the first confirmButton call and reused after that.
     */
    private val confirmDataSet: ConfirmDataSet by lazy {
        retrofit.create(ConfirmDataSet::class.java)
    }

    fun confirmButton(
        productId: String,
        employeeCode: String,
        onSuccess: (List<ConfirmDataItem>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        confirmDataSet.addConfirmData(productId, employeeCode).enqueue(object : Callback<List<ConfirmDataItem>> {
            override fun onResponse(call: Call<List<ConfirmDataItem>>, response: Response<List<ConfirmDataItem>>) {
                if (response.isSuccessful) {
                    val responseConfirm = response.body()
                    // An empty or null list counts as a failure even when the status was
                    // successful.
                    if (!responseConfirm.isNullOrEmpty()) {
                        onSuccess(responseConfirm)
                        // Logged only after onSuccess has returned.
                        Log.e("status code", "for confirm:${response.code()}")
                        Log.d("ConfirmHelper", "Response: $responseConfirm")
                    } else {
                        onFailure(Exception("Response body is null or empty"))
                        Log.e("ConfirmHelper", "Response body is null or empty")
                    }
                } else {
                    // A non-success status, for example 404, produces "API call not successful.
                    // Code: 404".
                    onFailure(Exception("API call not successful. Code: ${response.code()}"))
                    Log.e("ConfirmHelper", "API call not successful. Code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<List<ConfirmDataItem>>, t: Throwable) {
                // Network errors, timeouts and body conversion errors end here, without a status
                // code.
                onFailure(t)
                Log.e("ConfirmHelper", "API call failed", t)
            }
        })
    }
}
