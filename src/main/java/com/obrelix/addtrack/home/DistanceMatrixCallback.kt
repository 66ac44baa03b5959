/*
 * Retrofit callback for a distance-matrix request that only prints the result to standard output,
 * taking the distance and duration from the first element of the first row.
 */
package com.obrelix.addtrack.home

import com.obrelix.addtrack.model.DistanceMatrixResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DistanceMatrixCallback : Callback<DistanceMatrixResponse> {
    override fun onResponse(call: Call<DistanceMatrixResponse>, response: Response<DistanceMatrixResponse>) {
        if (response.isSuccessful) {
            val distanceMatrixResponse = response.body()
            distanceMatrixResponse?.let {
                // Missing rows or elements, or an empty list at either level, yield null here and
                // lead to the no-route message.
                val element = it.rows?.firstOrNull()?.elements?.firstOrNull()
                val distance = element?.distance
                val duration = element?.duration
                if (distance == null || duration == null) {
                    println("Request failed: no route found")
                    // Leaves only the let block; nothing follows it, so the callback returns.
                    return@let
                }
                val distanceText = distance.text
                val distanceValue = distance.value
                val durationText = duration.text
                val durationValue = duration.value
                println("Distance: $distanceText ($distanceValue meters)")
                println("Duration: $durationText ($durationValue seconds)")
            }
        } else {
            println("Request failed: ${response.message()}")
        }
    }

    /**
     * Called for transport or conversion errors, not for non-2xx responses.
     */
    override fun onFailure(call: Call<DistanceMatrixResponse>, t: Throwable) {
        println("Error: ${t.message}")
    }
}
