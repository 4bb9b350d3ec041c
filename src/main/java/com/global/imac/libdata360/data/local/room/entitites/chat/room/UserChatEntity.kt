package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "users_chat",
)
/**
 * One row per userId. Deleting a user also deletes its room_members rows.
 */
data class UserChatEntity(

    @PrimaryKey
    val userId: String,

    val name : String,
    val email : String,
    val phoneNumber :String,

    val urlPhoto     : String,
    val urlIconMarker: String?,
    val favorite     : Boolean,
    val active       : Boolean,
    val department   : String,

    /** Timestamp de la última actualización, en millis */
    val updateAt: Long
)
