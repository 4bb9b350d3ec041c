package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.global.imac.libdata360.domain.models.common.Id360Model
import com.google.gson.annotations.SerializedName

/**
 * A group created by the user (id360) with the given participants; the creator is its owner.
 */
data class CreateNewRoomGroupRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("nombre")
    val name: String,
    @SerializedName("descripcion")
    val description: String? = null,
    @SerializedName("icono")
    val icon: String? = null,
    @SerializedName("participantes")
    val participants: List<Id360Model>
)
