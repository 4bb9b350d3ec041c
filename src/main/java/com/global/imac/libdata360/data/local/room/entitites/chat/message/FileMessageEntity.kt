package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One file attached to a message. typeFile and status hold enum names as strings; progress fields
 * default to zero.
 * Each url is stored once, and deleting a message deletes its files.
 */
@Entity(
    tableName = "file_message",
    foreignKeys = [
        ForeignKey(
            entity = MessageEntity::class,
            parentColumns = ["message_id"],
            childColumns = ["message_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("message_id"), Index(value = ["url"], unique = true)]
)
data class FileMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "message_id")
    val messageId: Long,
    val url: String,
    val typeFile: String,
    val name: String? = null,
    val size: Long? = null,
    val duration: Long? = null,
    val extension: String? = null,
    val uriFileLocal: String? = null,
    @ColumnInfo(name = "original_uri_file")
    val originalUriFile: String? = null,
    @ColumnInfo(name = "total_bytes")
    val totalBytes: Long? = 0,
    @ColumnInfo(name = "current_bytes")
    val currentBytes: Long? = 0,
    val indeterminate: Boolean = false,
    val percentage: Int? = 0,
    val status: String
)
