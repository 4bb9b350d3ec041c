package com.global.imac.libdata360.data.socket.chat.responses

import com.global.imac.libdata360.domain.models.common.Id360Model
import com.google.gson.annotations.SerializedName

/**
 * The response received when members are added to a group: the room with all its participants and
 * the ids of the ones just added.
 */
data class AddParticipantResponse(
    @SerializedName("sala")
    val roomResponse: RoomResponse,
    @SerializedName("miembros_agregados")
    val membersAdded: List<Id360Model>
)
