/*
 * Carries the inputs for transferring one file identified by fileId, with size, subpath and
 * destination directory all nullable.
 */
package com.global.imac.libdata360.domain.models.manager.common

import com.global.imac.libdata360.domain.models.common.FileDirectory

data class TransferRequestModel(
    val fileId: String,
    val fileName: String,
    val remoteUrl: String,
    val sizeBytes: Long?,
    val subpath: String?,
    val fileDirectory: FileDirectory?
)
