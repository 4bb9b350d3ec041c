/*
 * Describes one entry read by Gson, in which the JSON key niveles fills a plain String while nivel
 * fills a nested LevelInformation object.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

import com.google.gson.annotations.SerializedName

data class StateInformationResponse(
    @SerializedName("niveles")
    val levels : String,
    @SerializedName("alias")
    val alias : String,
    @SerializedName("id")
    val id : String,
    @SerializedName("nivel")
    val level : LevelInformation,
    @SerializedName("nombre")
    val name : String,
    @SerializedName("url")
    val url : String
)
