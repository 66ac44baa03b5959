/*
 * Looks up records for a serial number asynchronously, passes the non-empty result to the caller,
 * then stores three fields of each record in the "MyPrefs" preferences file. Retrofit is built
 * when the object is first accessed, and the GetSerials service is created on the first request.
 * saveString writes one key per call, so each record triggers three separate apply calls.
 * onSuccess runs before anything is saved, so code inside onSuccess that reads these keys will not
 * yet see values from this response.
 */
package com.obrelix.addtrack.helper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.obrelix.addtrack.nop.GetSerialNo
import com.obrelix.addtrack.service.GetSerials
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FetchSerialNumber {
    private const val BASEURL = "https://api.example/webApisafty/"
    private const val PREFS_NAME = "MyPrefs"

    val retrofitData: Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASEURL)
        .build()

    private val getSerialNo: GetSerials by lazy {
        retrofitData.create(GetSerials::class.java)
    }

    /**
     * getSharedPreferences returns the same cached instance for a name, and apply updates its
     * in-memory map at once while the disk write happens in the background.
     */
    fun saveString(context: Context, key: String, value: String) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun serialNo(
        serialNo: String,
        onSuccess: (List<GetSerialNo.GetSerialNoItem>) -> Unit,
        onFailure: (Throwable) -> Unit,
        context: Context
    ) {
        val call = getSerialNo.fetchSerial(serialNo)
        call.enqueue(object : Callback<List<GetSerialNo.GetSerialNoItem>> {
            override fun onResponse(
                call: Call<List<GetSerialNo.GetSerialNoItem>>,
                response: Response<List<GetSerialNo.GetSerialNoItem>>
            ) {
                // The try covers onSuccess and the save loop: if either throws, onFailure is
                // called even though onSuccess may already have run, and records after the failing
                // one are not saved.
                try {
                    if (response.isSuccessful.equals(true)) {
                        val serialNos = response.body()
                        if (serialNos !=null && serialNos.isNotEmpty()) {
                            Log.e("Status Code", "for Serial Number:" + response.code())
                            Log.d("GetSerialNo", "API call successful")
                            Log.e("serialNos", "GetSerial:" + serialNos)
                            onSuccess(serialNos)

                            for (item in serialNos) {
                                // Each key embeds its own value, e.g. complainId "C12" gives key
                                // "complainId_C12" with value "C12"; a null field gives key
                                // "complainId_null", and records sharing a value collapse into one
                                // key.
                                val complainIdKey = "complainId_${item.complainId}"
                                val issuedSerialNoKey = "issuedSerialNo_${item.issueedSerialNo}"
                                val poIdKey = "PoId_${item.PO_Id}"

                                // Null fields are stored as empty strings rather than being
                                // skipped.
                                saveString(context, complainIdKey, item.complainId ?: "")
                                saveString(context, issuedSerialNoKey, item.issueedSerialNo ?: "")  // Save as string
                                saveString(context, poIdKey, item.PO_Id ?: "") // Save as string

                                Log.d("SavedValues", "complainId_: ${item.complainId ?: ""}")
                                Log.d("SavedValues", "issuedSerialNo_: ${item.issueedSerialNo ?: ""}")
                                Log.d("SavedValues", "PoId_: ${item.PO_Id ?: ""}")
                            }

                        } else {
                            // Reached for a 2xx response whose body is null or an empty list.
                            onFailure(Exception("Response body is empty or null."))
                        }
                    } else {
                        onFailure(Exception("API call not successful. Code: ${response.code()}"))
                    }
                } catch (e: Exception) {
                    onFailure(e)
                }
            }

            override fun onFailure(call: Call<List<GetSerialNo.GetSerialNoItem>>, t: Throwable) {
                onFailure(t)
            }
        })
    }
}
