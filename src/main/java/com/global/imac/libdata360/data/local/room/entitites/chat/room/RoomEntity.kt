package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * serverId and androidId must each be unique across rooms. Several rows may still hold a null
 * androidId, because SQLite unique indexes treat NULLs as distinct.
 */
@Entity(
    tableName = "rooms",
    indices = [
        Index(value = ["serverId"], unique = true),
        Index(value = ["androidId"], unique = true),
        Index(value = ["type"]),
        Index(value = ["lastActivityAt"]),
        Index(value = ["archived"]),
        Index(value = ["pinned"]),
        Index(value = ["muted"])
    ]
)
/**
 * localId stays null until Room assigns it on insert. lastActivityAt defaults to when the object
 * is built, not when it is stored.
 */
data class RoomEntity(
    @PrimaryKey(autoGenerate = true)
    val localId: Long? = null,

    /**
     * ID oficial del servidor.
     */
    val serverId: String,

    /**
     * Identificador local único de la sala.
     */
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
    val photoUrl: String,

    val createdAt: Long,

    /**
     * Fecha de última actividad.
     */
    val lastActivityAt: Long = System.currentTimeMillis(),

    val lastMessageServerId: String? = null,

    val lastMessagePreview: String? = null,

    val unreadCount: Int = 0,

    val lastReadAt: Long? = null,

    /**
     * true = silenciada
     */
    val muted: Boolean = false,

    /**
     * Si está silenciado por tiempo
     */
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
