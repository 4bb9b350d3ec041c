package com.global.imac.libdata360.data.local.room.entitites.chat.message

/**
 * One file attached to a message. typeFile and status hold enum names as strings; progress fields
 * default to zero.
 */
data class FileMessageEntity(
    val id: Long? = null,
    val messageId: Long,
    val url: String,
    val typeFile: String,
    val name: String? = null,
    val size: Long? = null,
    val duration: Long? = null,
    val extension: String? = null,
    val uriFileLocal: String? = null,
    val originalUriFile: String? = null,
    val totalBytes: Long? = 0,
    val currentBytes: Long? = 0,
    val indeterminate: Boolean = false,
    val percentage: Int? = 0,
    val status: String
)
