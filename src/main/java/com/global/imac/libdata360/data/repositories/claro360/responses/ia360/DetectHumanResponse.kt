package com.global.imac.libdata360.data.repositories.claro360.responses.ia360

import com.google.gson.annotations.SerializedName

/**
 * Result of the person detection on one image: whether a person was found.
 */
data class DetectHumanResponse(
    @SerializedName("persona_detectada")
    val personDetected: Boolean? = null
)
