package com.global.imac.libdata360.data.local.room.entitites.chat.room

/**
 * Carries no Room annotations; updatedAt defaults to null and canRetry to false.
 */
data class ChatRequestEntity(
    val id: String,
    val userId: String,
    val typeRequest: Int,
    val status: String,
    val createdAt: Long,
    val updatedAt: Long? = null,
    val canRetry: Boolean = false
)
