/*
 * Declares the Gson response model for an access-token call: a token, success and failure flags,
 * and a message.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses.profile

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = "",
    val success: Boolean? = false,
    val failure: Boolean? = false,
    @SerializedName("mensaje")
    val message: String? = ""
)
