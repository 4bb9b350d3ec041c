package com.global.imac.libdata360.data.local.room.entitites.chat.room

/**
 * POJO for the JOIN query: user data + their role in a specific room.
 */
data class UserWithRoleRow(

    // ── Datos del usuario ─────────────────────────────────────────────
    val user: UserChatEntity,

    // ── Rol en el room (RoomMembersEntity) ────────────────────────────
    val role: String,
    val joinedAt: Long?,
    val isActiveInRoom: Boolean
)
