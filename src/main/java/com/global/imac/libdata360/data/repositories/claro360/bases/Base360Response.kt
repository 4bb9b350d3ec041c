package com.global.imac.libdata360.data.repositories.claro360.bases

import com.google.gson.annotations.SerializedName

/**
 * Fields every backend answer carries. CallApiImp turns success = false into an ApiException with
 * message, else messageEnglish.
 */
open class Base360Response(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("failure")
    val failure: Boolean = false,
    @SerializedName("mensaje")
    val message: String? = null,
    @SerializedName("message")
    val messageEnglish: String? = null,
)
