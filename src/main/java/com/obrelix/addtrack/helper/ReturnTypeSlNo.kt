/*
 * Posts a serial-number return for a complaint and relays the result through lambdas.
 * fetchReturnTypeSlNo first reads a stored value for the complaint from the "MyPrefs" shared
 * preferences via getString, then enqueues the ReturnSerialNo call from a lazily created Retrofit
 * proxy. A non-empty successful body goes to onResponse, and its first entry's message is shown as
 * a short toast. Empty bodies, error statuses, transport errors and exceptions thrown before
 * delivery all go to onFailure.
 */
package com.obrelix.addtrack.helper

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.obrelix.addtrack.modelp.ReturnUtilizeSlNo
import com.obrelix.addtrack.service.ReturnSerialNo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


object ReturnTypeSlNo {
    private const val BASEURL = "https://tracker.example/webApisafty/"
    private const val PREFS_NAME = "MyPrefs"

    internal val retrofitData = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASEURL).build()
    private val  slNoReturnType by lazy {
        retrofitData.create(ReturnSerialNo::class.java)
    }

    /**
     * Returns null when the key was never stored.
     */
    fun getString(context: Context, key: String): String? {
        val sharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(key, null)
    }

    fun fetchReturnTypeSlNo(complainId: String, userId: String, returnType: String, remarks: String,
                            godownCode: String, returnSerialNo: String, usedSerialNo: String, onResponse: (List<ReturnUtilizeSlNo>) -> Unit, onFailure: (Throwable) -> Unit,context: Context) {
        // The key is the complaint id prefixed with "complainId_"; when nothing is stored, the
        // request sends an empty string instead.
        val complainIdLong = getString(context, "complainId_$complainId")

        getString(context, "issuedSerialNo_$usedSerialNo")

        slNoReturnType.getReturnSlNo(complainIdLong ?: "",
            userId, returnType, remarks, godownCode, usedSerialNo, returnSerialNo
        ).enqueue(object : Callback<List<ReturnUtilizeSlNo>> {
            override fun onResponse(call: Call<List<ReturnUtilizeSlNo>>, response: Response<List<ReturnUtilizeSlNo>>) {
                // Exceptions thrown by onResponse or the toast are caught too, but onFailure
                // runs only if onResponse has not already been called.
                var delivered = false
                try {
                    if (response.isSuccessful) {
                        response.body()?.takeIf { it.isNotEmpty() }?.let { responseBody ->
                            Log.e("response", "Post Api:$responseBody")
                            // Set before calling onResponse, so a throw from the caller's lambda
                            // or from the toast is logged rather than also reported through
                            // onFailure.
                            delivered = true
                            onResponse(responseBody)
                            showToast(responseBody[0].message,context)
                            Log.d("ReturnTypeSlNo", "complainId: ${complainIdLong ?: ""}")
                        } ?: onFailure(Exception("Response body is empty or null."))
                        Log.e("API Status Code", response.code().toString())
                    } else {
                        onFailure(Exception("API call not successful. Code: ${response.code()}"))
                    }
                } catch (e: Exception) {
                    if (delivered) {
                        Log.e("ReturnTypeSlNo", "Error after response was delivered", e)
                    } else {
                        onFailure(e)
                    }
                }
            }
            override fun onFailure(call: Call<List<ReturnUtilizeSlNo>>, t: Throwable) {
                onFailure(t)
            }
        })
    }

}
/**
 * File-private, so only code in this file can use it.
 */
private fun showToast(message: String,context:Context) {
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.show()
}
