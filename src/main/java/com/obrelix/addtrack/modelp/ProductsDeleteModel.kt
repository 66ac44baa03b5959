/*
 * Wraps the single Message string that Gson reads from a JSON reply.
 */
package com.obrelix.addtrack.modelp

import com.google.gson.annotations.SerializedName

class ProductsDeleteModel(@SerializedName("Message") val message:String) {

}
