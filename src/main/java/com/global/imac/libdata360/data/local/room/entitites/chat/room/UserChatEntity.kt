package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per userId, indexed by active and name for the directory.
 */
@Entity(
    tableName = "users_chats",
    indices = [Index(value = ["active", "name"])]
)
data class UserChatEntity(

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,

    val name : String,
    val email : String,
    @ColumnInfo(name = "phone_number")
    val phoneNumber :String,

    @ColumnInfo(name = "url_photo")
    val urlPhoto     : String,
    @ColumnInfo(name = "url_icon_marker")
    val urlIconMarker: String?,
    val favorite     : Boolean,
    val active       : Boolean,
    val department   : String,

    /** Timestamp de la última actualización, en millis */
    @ColumnInfo(name = "update_at")
    val updateAt: Long
)
