package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One socket request of the chat, keyed by its id; updatedAt defaults to null and canRetry to false.
 */
@Entity(tableName = "chat_request")
data class ChatRequestEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "type_request")
    val typeRequest: Int,
    val status: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long? = null,
    val canRetry: Boolean = false
)
