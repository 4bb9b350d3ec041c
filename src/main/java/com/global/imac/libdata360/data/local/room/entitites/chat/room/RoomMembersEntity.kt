package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * A user appears at most once per room. The table has no foreign keys: members may be stored
 * before their room or user, and deleting a room leaves its rows until clearRoom removes them.
 */
@Entity(
    tableName = "room_members",
    primaryKeys = ["room_server_id", "user_id"],
    indices = [
        Index("room_server_id"),
        Index("user_id")
    ]
)
data class RoomMembersEntity (
    /** ID del room en el servidor */
    @ColumnInfo(name = "room_server_id")
    val roomServerId: String,

    /** ID del usuario */
    @ColumnInfo(name = "user_id")
    val userId: String,

    /** Rol del usuario dentro del room, por defecto "USER". */
    val role: String = "USER",

    /**
     * Timestamp de cuando el usuario se unió al room.
     * Unix millis. Nullable.
     */
    @ColumnInfo(name = "joined_at")
    val joinedAt: Long? = null,

    @ColumnInfo(name = "is_active")
    val isActive: Boolean = true
)
