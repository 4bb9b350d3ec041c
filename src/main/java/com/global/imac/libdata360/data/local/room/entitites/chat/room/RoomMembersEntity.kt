package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * A user appears at most once per room. Deleting a room or a user removes its membership rows. A
 * changed roomServerId is carried into these rows; a changed userId is not.
 */
@Entity(
    tableName = "room_members",
    primaryKeys = ["roomServerId", "userId"],
    foreignKeys = [
        ForeignKey(
            entity = RoomChatEntity::class,
            parentColumns = ["roomServerId"],
            childColumns = ["roomServerId"],
            onDelete = ForeignKey.CASCADE,  // si se elimina el room, se eliminan sus members
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity   = UserChatEntity::class,
            parentColumns = ["userId"],
            childColumns  = ["userId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("roomServerId"),
        Index("userId")
    ]
)
data class RoomMembersEntity (
    /** ID del room en el servidor */
    val roomServerId: String,

    /** ID del usuario */
    val userId: String,

    /** Rol del usuario dentro del room, por defecto "USER". */
    val role: String = "USER",

    /**
     * Timestamp de cuando el usuario se unió al room.
     * Unix millis. Nullable.
     */
    val joinedAt: Long? = null,

    val isActive: Boolean = true
)
