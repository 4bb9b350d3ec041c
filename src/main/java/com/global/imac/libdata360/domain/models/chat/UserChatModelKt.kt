@file:JvmName("UserChatModelKt")

package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum

fun UserWithRoleRow.toUserChatModel() = UserChatModel(
    userId = user.userId,
    name = user.name,
    email = user.email,
    phoneNumber = user.phoneNumber,
    urlPhoto = user.urlPhoto,
    active = user.active,
    role = GroupRoleEnum.getByName(role),
    joinedAt = joinedAt,
    isActiveInRoom = isActiveInRoom
)
