package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * The new bearer token of the session.
 */
data class TokenAuth360Response(
    @SerializedName("token")
    val token: String = "",
) : Base360Response()
