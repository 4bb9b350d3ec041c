package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.google.gson.annotations.SerializedName

/**
 * One evidence sent with the progress of a sub activity: the uploaded file and its comment.
 */
data class SubActivityEvidenceRequest(
    @SerializedName("url")
    val url: String?,
    @SerializedName("comentario")
    val comment: String
)

fun ActivityEvidenceLocalEntity.toActivityEvidenceRequest() = SubActivityEvidenceRequest(
    url = url,
    comment = comment
)
