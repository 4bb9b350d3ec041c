package com.global.imac.libdata360.data.repositories.claro360.requests.ia360

import com.google.gson.annotations.SerializedName

/**
 * Body of the person-detection call: the URL of an uploaded image.
 */
data class DetectHumanRequest(
    @SerializedName("url_imagen")
    val urlImage: String
)
