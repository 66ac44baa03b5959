package com.obrelix.addtrack.mealmodel

/**
 * ErrorMessages, Exception and Message are typed Any, so callers must check their type before use.
 */
data class GetMealMasterData(
    val Data: Data,
    val ErrorMessages: Any,
    val Exception: Any,
    val IsSucceed: Boolean,
    val Message: Any,
    val Success: Boolean
)
