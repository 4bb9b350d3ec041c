package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * updated is true when the answer to the delayed-access request was recorded.
 */
data class RequestDelayResponse(
    @SerializedName("actualizado")
    val updated: Boolean? = null
) : Base360Response()
