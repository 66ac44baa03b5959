/*
 * Sends a new item to the remote service through a Retrofit client that is built once. The outcome
 * goes back through the caller's callbacks. The call is enqueued, so it runs off the calling
 * thread. Retrofit on Android delivers the result on the main thread, and the Toast relies on
 * that. Only a successful status with a non-empty list reaches onSuccess. Every other outcome goes
 * to onFailure.
 */
package com.obrelix.addtrack.helper

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.obrelix.addtrack.modelp.AddProduct.AddProductItem
import com.obrelix.addtrack.service.AddProducts
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AddItem {
    private const val BASEURL = "https://service.example/webApisafty/"

    private val retrofitData: Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASEURL)
        .build()

    /**
     * The service proxy is created on the first addItems call and reused after that.
     */
    private val addProducts: AddProducts by lazy {
        retrofitData.create(AddProducts::class.java)

    }

    fun addItems(
        context: Context,
        poId: String,
        productSerial: String,
        serialNo: String,
        employeeCode: String,
        onSuccess: (List<AddProductItem>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        Log.d("AddItem", "API Call: slNo=$serialNo, poId=$poId, pid=$productSerial, empName:$employeeCode")
        // The service receives serialNo first, then poId, productSerial and employeeCode. This is
        // not the order of addItems' own parameters.
        addProducts.addNewItem(serialNo, poId, productSerial, employeeCode)
            .enqueue(object : Callback<List<AddProductItem>> {
                override fun onResponse(call: Call<List<AddProductItem>>, response: Response<List<AddProductItem>>) {
                    try {
                        if (response.isSuccessful) {
                            val serialNoList = response.body()
                            // A successful status with an empty or null list is still reported as
                            // a failure.
                            if (!serialNoList.isNullOrEmpty()) {
                                onSuccess(serialNoList)
                                Log.d("AddItem", "Items added successfully.")
                                Toast.makeText(context, "Items added successfully", Toast.LENGTH_SHORT).show()
                            } else {
                                onFailure(Exception("Response body is empty or null."))
                            }
                            // Logged for every successful status, after onSuccess or onFailure has
                            // already run.
                            val statusCode = response.code()
                            Log.e("API Status Code", "$statusCode")
                        } else {
                            onFailure(Exception("API call not successful. Code: ${response.code()}"))
                        }
                    } catch (e: Exception) {
                        // The try also covers onSuccess and the Toast. So an exception thrown by
                        // the caller's onSuccess reaches onFailure after onSuccess has already
                        // started.
                        onFailure(e)
                    }
                }

                override fun onFailure(call: Call<List<AddProductItem>>, throwable: Throwable) {
                    // Network errors, timeouts and body conversion errors arrive here, not in
                    // onResponse.
                    onFailure(throwable)
                }
            })
    }
}
