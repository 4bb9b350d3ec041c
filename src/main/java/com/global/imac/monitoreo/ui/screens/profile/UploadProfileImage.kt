/*
 * Uploads the picked image held in a successful Result through S3Manager's compressing upload,
 * then collects the upload event flow. Errors and progress are only logged. The success event's
 * key is written into the given MutableState, so composables that read it recompose.
 */
package com.global.imac.monitoreo.ui.screens.profile

import android.content.Context

import androidx.compose.runtime.MutableState

import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.monitoreo.extras.utils.Result

import timber.log.Timber

suspend fun uploadProfileImage(context: Context, result: Result, imageUrl: MutableState<String>) {
    val s3Manager = S3Manager(context)

    // The cast needs a Result.Success, and any other Result subtype throws ClassCastException
    // before the upload starts. collect suspends the caller until the event flow completes.
    s3Manager.uploadCompressImage((result as Result.Success).fileDetail.uri)
        .collect { event ->
            when (event) {
                is S3Manager.UploadEvent.Error -> {
                    Timber.d("RequestFileManager > s3Manager error: ${event.cause.message}")
                }

                is S3Manager.UploadEvent.Progress -> {
                    Timber.d("RequestFileManager > s3Manager progress: ${event.transferred}")
                }

                is S3Manager.UploadEvent.Success -> {
                    Timber.d("RequestFileManager > s3Manager finish: ${event.key}")
                    // Only this branch changes state, so after an error imageUrl keeps its
                    // previous value.
                    imageUrl.value = event.key
                }
            }
        }

}
