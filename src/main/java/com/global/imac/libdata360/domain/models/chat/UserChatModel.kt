package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum

/**
 * A member of a room: the user and its role there.
 */
data class UserChatModel(
    val userId: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val urlPhoto: String,
    val active: Boolean,
    val role: GroupRoleEnum,
    val joinedAt: Long?,
    val isActiveInRoom: Boolean
)
