package com.global.imac.libdata360.domain.managers.multimedia.s3

/**
 * The events of an upload started with S3Manager.uploadWithCallback; onSuccess gets the uploaded file's URL.
 */
interface UploadCallback {
    fun onProgress(transferred: Long, total: Long, fraction: Double, percentage: Int)
    fun onSuccess(key: String)
    fun onError(cause: Throwable)
}
