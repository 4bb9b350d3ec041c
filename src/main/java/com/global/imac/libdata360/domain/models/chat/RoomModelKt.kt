@file:JvmName("RoomModelKt")

package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum

/**
 * The stored type is the GroupTypeEnum name; an unknown one is taken as a group.
 */
fun RoomEntity.toRoomModel(members: List<UserChatModel> = emptyList()) = RoomModel(
    localId = localId,
    serverId = serverId,
    androidId = androidId,
    type = GroupTypeEnum.entries.firstOrNull { it.name == type } ?: GroupTypeEnum.Group,
    title = title,
    description = description,
    photoUrl = photoUrl,
    createdAt = createdAt,
    lastActivityAt = lastActivityAt,
    lastMessageServerId = lastMessageServerId,
    lastMessagePreview = lastMessagePreview,
    unreadCount = unreadCount,
    lastReadAt = lastReadAt,
    muted = muted,
    mutedUntil = mutedUntil,
    pinned = pinned,
    archived = archived,
    closed = closed,
    deleted = deleted,
    members = members
)
