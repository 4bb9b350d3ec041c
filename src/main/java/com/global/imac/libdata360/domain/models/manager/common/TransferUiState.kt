/*
 * Holds one file transfer's status and progress for display; numeric fields start at zero, and the
 * local URI and error at null.
 */
package com.global.imac.libdata360.domain.models.manager.common

import com.global.imac.libdata360.domain.models.common.enums.StatusFile

data class TransferUiState(
    val fileId: String,
    val fileName: String,
    val state: StatusFile,
    val uriLocalFile: String? = null,
    val progressPercent: Int = 0,
    val transferredBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val speedBytesPerSec: Long = 0L,
    val errorMessage: String? = null
)
