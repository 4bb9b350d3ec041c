package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum

/**
 * A chat room as callers see it: the stored room and, when asked for, its members.
 */
data class RoomModel(
    val localId: Long? = null,
    val serverId: String,
    val androidId: String? = null,
    val type: GroupTypeEnum,
    val title: String,
    val description: String?,
    val photoUrl: String,
    val createdAt: Long,
    val lastActivityAt: Long,
    val lastMessageServerId: String? = null,
    val lastMessagePreview: String? = null,
    val unreadCount: Int = 0,
    val lastReadAt: Long? = null,
    val muted: Boolean = false,
    val mutedUntil: Long? = null,
    val pinned: Boolean = false,
    val archived: Boolean = false,
    val closed: Boolean = false,
    val deleted: Boolean = false,
    val members: List<UserChatModel> = emptyList()
)
