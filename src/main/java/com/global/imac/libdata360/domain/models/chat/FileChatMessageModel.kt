/*
 * Carries one chat message attachment as an immutable value: its naming, remote URL, optional
 * local Uri, media type, download status and transfer progress. A companion factory supplies a
 * blank placeholder instance.
 */
package com.global.imac.libdata360.domain.models.chat

import android.net.Uri

import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile

/**
 * The progress fields are stored as given; nothing here keeps percentage consistent with
 * currentBytes and totalBytes, so callers must change them together, for example through copy().
 */
data class FileChatMessageModel(
    val id: Long,                            // Id del archivo
    val nameFile: String,                    // Nombre del archivo
    val size: Long,                          // Tamaño del archivo
    val extension: String,                   // Extensión del archivo
    val urlFile: String,                     // Dirección url del archivo
    val uriLocalFile: Uri?,                  // Ruta local del archivo
    val durationInSeconds: Long = 0,         // Duración del archivo en segundos
    val type: TypeFileOfMessageModel,        // Tipo de archivo
    val statusFile: StatusFile,
    val originalUriFile: String? = null,
    val totalBytes: Long,
    val currentBytes: Long,
    val indeterminate: Boolean,
    val percentage: Int,
) {
    companion object{
        /**
         * Each call returns a new instance with id, sizes and counters at zero, empty strings, no
         * Uri, DOCUMENT type and NOT_DOWNLOADED status.
         */
        fun empty(): FileChatMessageModel {
            return FileChatMessageModel(
                id = 0,
                nameFile = "",
                size = 0,
                extension = "",
                urlFile = "",
                uriLocalFile = null,
                durationInSeconds = 0,
                type = TypeFileOfMessageModel.DOCUMENT,
                statusFile = StatusFile.NOT_DOWNLOADED,
                originalUriFile = null,
                totalBytes = 0L,
                currentBytes = 0L,
                indeterminate = false,
                percentage = 0
            )
        }
    }
}
