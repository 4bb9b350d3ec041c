package com.global.imac.monitoreo.data.repository.claro360.responses

import com.google.gson.annotations.SerializedName

/**
 * The "nivel" object of a state: its id and its name.
 */
data class LevelInformation(
    @SerializedName("id")
    val id : String,
    @SerializedName("nombre")
    val name : String
)
