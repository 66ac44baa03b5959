/*
 * Sends an asynchronous request for a list of items keyed by PO id and user name, and routes the
 * outcome to one of two caller callbacks. The Retrofit instance with Gson conversion is built when
 * the object is first accessed, and the service interface is created from it on the first request.
 * A non-2xx code and a null or empty body both reach onFailure with a message, while transport
 * errors reach onFailure and also show a short toast. A private helper records each item's
 * productSlNo as a key, with its id as the value, in the "MyPrefsItem" preferences file.
 */
package com.obrelix.addtrack.helper

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.obrelix.addtrack.modelp.MyData
import com.obrelix.addtrack.service.FetchDataType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FetchHelper {
    private const val BASE_URL = "https://api.example/webApisafty/"

    /**
     * Public, so code outside this object can create other services against the same base URL and
     * converter.
     */
    val retrofitData: Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE_URL)
        .build()

    /**
     * Created on the first getSerialNoList call; Kotlin's default lazy is synchronized, so
     * concurrent first calls share one instance.
     */
    private val getData: FetchDataType by lazy {
        retrofitData.create(FetchDataType::class.java)
    }

    fun getSerialNoList(
        context: Context,
        poId: String,
        userName: String,
        onSuccess: (List<MyData.MyDataItem>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        getData.getDataItem(poId, userName) // pass userName to the API call
            .enqueue(object : Callback<List<MyData.MyDataItem>> {
                override fun onResponse(call: Call<List<MyData.MyDataItem>>, response: Response<List<MyData.MyDataItem>>) {
                    Log.e("", "API - ${call.request().url}")
                    if (response.isSuccessful) {
                        val data = response.body()
                        // An HTTP 200 whose body is null or an empty list is treated as a failure,
                        // so onSuccess only ever receives a non-empty list.
                        if (!data.isNullOrEmpty()) {
                            onSuccess.invoke(data)
                        } else {
                            onFailure.invoke(Throwable("Data unavailable"))
                        }
                        // Runs only after the chosen callback returns, so an exception thrown
                        // inside onSuccess or onFailure skips this log.
                        Log.e("API Statu Code for PONo", response.code().toString())
                    } else {
                        onFailure.invoke(Throwable("Not successful Code: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<MyData.MyDataItem>>, t: Throwable) {
                    onFailure.invoke(t)
                    // The toast appears only when no HTTP response arrived; non-2xx codes and
                    // empty bodies fail silently apart from the callback.
                    Toast.makeText(context, "API call not successful. Error: ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun storePIds(context: Context, data: List<MyData.MyDataItem>) {
        val sharedPref = context.getSharedPreferences("MyPrefsItem", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()

        // Items that share a productSlNo overwrite one another, so the last one in list order
        // keeps its id.
        data.forEach { item ->
            editor.putString(item.productSlNo, item.id.toString())
        }

        editor.apply()
    }
}
