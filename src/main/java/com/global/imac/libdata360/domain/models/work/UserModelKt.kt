@file:JvmName("UserModelKt")

package com.global.imac.libdata360.domain.models.work

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity

fun UserChatEntity.toUserModel() = UserModel(
    id360 = userId,
    name = name,
    email = email,
    phoneNumber = phoneNumber,
    urlPhoto = urlPhoto,
    urlIconMarker = urlIconMarker,
    favorite = favorite,
    active = active,
    department = department,
    updatedAt = updateAt
)
