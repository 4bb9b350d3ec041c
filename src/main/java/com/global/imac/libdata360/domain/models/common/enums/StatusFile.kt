package com.global.imac.libdata360.domain.models.common.enums

/**
 * State of a file transfer. Stored by name (file_message.status).
 */
enum class StatusFile {
    IDLE,
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    DOWNLOADED,
    CANCELED,
    FAILED;

    companion object {
        fun getByName(name: String?): StatusFile =
            entries.firstOrNull { it.name == name } ?: NOT_DOWNLOADED
    }
}
