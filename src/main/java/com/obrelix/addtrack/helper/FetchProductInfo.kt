/*
 * Requests product details for a PO id and product id asynchronously and passes on only the first
 * returned item. The Retrofit instance is built when the object is first accessed, and the
 * ProductDetail service is created from it on the first request. A non-2xx code or a null or empty
 * body becomes a failure with a message, and transport errors are passed through unchanged. Unlike
 * FetchHelper, no toast or log is produced on any path.
 */
package com.obrelix.addtrack.helper

import android.content.Context
import com.obrelix.addtrack.modelp.ProductInfo
import com.obrelix.addtrack.service.ProductDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FetchProductInfo {

    private const val BASE_URL = "https://api.example/webApisafty/"

    val retrofitData: Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE_URL)
        .build()

    private val productInfoService: ProductDetail by lazy {
        retrofitData.create(ProductDetail::class.java)
    }

    fun getProductDetails(
        context: Context,
        poId: String,
        pId: String,
        onSuccess: (List<ProductInfo.ProductInfoItem>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        productInfoService.productDetailType(poId, pId)
            .enqueue(object : Callback<List<ProductInfo.ProductInfoItem>> {
                override fun onResponse(
                    call: Call<List<ProductInfo.ProductInfoItem>>,
                    response: Response<List<ProductInfo.ProductInfoItem>>
                ) {
                    if (response.isSuccessful) {
                        val productDetails = response.body()
                        if (!productDetails.isNullOrEmpty()) {
                            // Only index 0 is kept and rewrapped, e.g. a three-item response
                            // yields a one-element list, so onSuccess always gets exactly one
                            // item.
                            onSuccess.invoke(listOf(productDetails[0])) // Return the first item in the response
                        } else {
                            onFailure.invoke(Throwable("Product details not found"))
                        }
                    } else {
                        onFailure.invoke(Throwable("Failed to fetch product details: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<ProductInfo.ProductInfoItem>>, t: Throwable) {
                    onFailure.invoke(t)
                }
            })
    }
}
