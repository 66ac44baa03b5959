package com.obrelix.addtrack.modelp

/**
 * Not a data class, so equality is by identity, not Message.
 */
class ProductsDeleteModel(val Message:String) {

}
