/*
 * Fetches the PO items for a given year asynchronously and reports either the non-empty list or a
 * failure to the caller's callbacks. Each call to getPoLists builds its own Retrofit instance and
 * service instead of caching one, so requests share no client state. Non-2xx codes, null or empty
 * bodies, and any exception raised while handling the response all reach onFailure.
 */
package com.obrelix.addtrack.helper

import android.content.Context
import android.util.Log
import com.obrelix.addtrack.modelp.PoIdList
import com.obrelix.addtrack.service.PoIdListService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FetchPoIdList {

    private const val BASE_URL = "https://api.example/webApisafty/"

    fun getPoLists(
        context: Context,
        year: String,
        onSuccess: (List<PoIdList.PoIdListItem>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        val retrofitData = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()

        val service = retrofitData.create(PoIdListService::class.java)
        val call = service.getPoIds(year)

        call.enqueue(object : Callback<List<PoIdList.PoIdListItem>> {
            override fun onResponse(
                call: Call<List<PoIdList.PoIdListItem>>,
                response: Response<List<PoIdList.PoIdListItem>>
            ) {
                // The try also wraps the callbacks: if onSuccess throws, onFailure is then called
                // with that exception, so the caller can receive both.
                try {
                    if (response.isSuccessful.equals(true)) {
                        val poList = response.body()
                        if (!poList.isNullOrEmpty()) {
                            onSuccess(poList)
                        } else {
                            onFailure(Exception("Response body is empty or null."))

                        }
                    } else {
                        onFailure(Exception("API call not successful. Code: ${response.code()}"))
                    }
                } catch (e: Exception) {
                    onFailure(e)
                }
            }

            override fun onFailure(call: Call<List<PoIdList.PoIdListItem>>, t: Throwable) {
                onFailure(t)
                // Logged after onFailure returns; failures carrying an HTTP response are not
                // logged here.
                Log.e("FetchPoIdList", "Failed to fetch PO numbers: ${t.message}")
            }
        })
    }
}
