package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * POJO for the JOIN query: user data + their role in a specific room.
 */
data class UserWithRoleRow(

    // ── Datos del usuario ─────────────────────────────────────────────
    @Embedded
    val user: UserChatEntity,

    // ── Rol en el room (RoomMembersEntity) ────────────────────────────
    val role: String,
    @ColumnInfo(name = "joined_at")
    val joinedAt: Long?,
    @ColumnInfo(name = "is_active_in_room")
    val isActiveInRoom: Boolean
)
