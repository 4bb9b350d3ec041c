@file:JvmName("RoomMembersEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum

/**
 * The participant's membership in its room. The role is stored by the GroupRoleEnum name of
 * id_rol (an unknown one is USER), and the member is active only when activo_participante is "1".
 * A participant without room or id360 cannot be stored and throws.
 */
@Throws(Exception::class)
fun UserRoomResponse.toRoomMembersEntity() = RoomMembersEntity(
    roomServerId = roomId ?: throw Exception("Doesn't exist id_sala in the participant $name"),
    userId = id360 ?: throw Exception("Doesn't exist id360 in the participant $name"),
    role = GroupRoleEnum.getById(rolId?.toLongOrNull() ?: GroupRoleEnum.USER.id).name,
    isActive = participantActive == "1",
)
