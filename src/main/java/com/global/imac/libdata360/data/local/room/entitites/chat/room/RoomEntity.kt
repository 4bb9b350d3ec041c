package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * serverId must be unique across rooms; androidId is not indexed. The list of rooms is read by
 * last activity, pinned and archived.
 */
@Entity(
    tableName = "chat_rooms",
    indices = [
        Index(value = ["server_id"], unique = true),
        Index(value = ["last_activity_at"]),
        Index(value = ["last_activity_at", "pinned", "archived"])
    ]
)
/**
 * localId stays null until Room assigns it on insert. lastActivityAt defaults to when the object
 * is built, not when it is stored.
 */
data class RoomEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    val localId: Long? = null,

    /**
     * ID oficial del servidor.
     */
    @ColumnInfo(name = "server_id")
    val serverId: String,

    /**
     * Identificador local único de la sala.
     */
    @ColumnInfo(name = "android_id")
    val androidId: String? = null,

    /**
     * Nombre del valor de GroupTypeEnum
     */
    val type: String,

    /**
     * Nombre del grupo o nombre visible del usuario con quien es el chat privado
     */
    val title: String,

    val description: String?,

    /**
     * Foto del grupo o del usuario
     */
    @ColumnInfo(name = "photo_url")
    val photoUrl: String,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    /**
     * Fecha de última actividad.
     */
    @ColumnInfo(name = "last_activity_at")
    val lastActivityAt: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "last_message_server_id")
    val lastMessageServerId: String? = null,

    @ColumnInfo(name = "last_message_preview")
    val lastMessagePreview: String? = null,

    @ColumnInfo(name = "unread_count")
    val unreadCount: Int = 0,

    @ColumnInfo(name = "last_read_at")
    val lastReadAt: Long? = null,

    /**
     * true = silenciada
     */
    val muted: Boolean = false,

    /**
     * Si está silenciado por tiempo
     */
    @ColumnInfo(name = "muted_until")
    val mutedUntil: Long? = null,

    /**
     * Fijado arriba
     */
    val pinned: Boolean = false,

    /**
     * Archivada
     */
    val archived: Boolean = false,

    /**
     * Bloqueada en el servidor
     */
    val closed: Boolean = false,

    /**
     * Sala eliminada
     */
    val deleted: Boolean = false
)
