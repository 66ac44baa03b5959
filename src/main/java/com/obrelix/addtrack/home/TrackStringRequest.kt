/*
 * A Volley POST request that sends a JSON array body and parses the response as a JSON array.
 * getHeaders returns a fresh map holding only a JSON Content-Type with UTF-8 charset.
 */
package com.obrelix.addtrack.home

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import org.json.JSONArray
import java.util.HashMap

class TrackStringRequest internal constructor(
    url: String,
    requestBody: JSONArray?,
    listener: Response.Listener<JSONArray>?,
    errorListener: Response.ErrorListener?
) : JsonArrayRequest(Request.Method.POST, url, requestBody, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json; charset=utf-8"
        return headers
    }
}
