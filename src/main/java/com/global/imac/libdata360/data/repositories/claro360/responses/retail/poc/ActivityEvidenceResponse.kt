/*
 * Gson fills one piece of evidence, a url with its comment, each possibly null.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class ActivityEvidenceResponse(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("comentario")
    val comment: String? = null
)
