/*
 * Asks for the media read permission that matches the requested file type and, once it is granted,
 * runs the file picker through the given requester, reporting one Result to finish.
 * ValidatePermissions turns the grant into a callback. A denial reports NoPermission at once,
 * while a grant flips a remembered flag. A LaunchedEffect keyed on that flag starts the request in
 * a coroutine, converts the library FileResult into Result and calls finish.
 */
package com.global.imac.monitoreo.extras.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import com.global.imac.libdata360.utils.FileRequester
import com.global.imac.libdata360.utils.FileResult
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils
import com.global.imac.monitoreo.ui.components.android.RequestPermissionScreen

import kotlinx.coroutines.launch

@Composable
fun RequestFileManager(
    fileType: FileType, fileRequester: FileRequester,
    maxSizeBytes: Long? = null, mime: String? = null,
    finish: (Result) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Only a change of this flag restarts the effect below, so a request starts when it goes from
    // false to true.
    var requestFile by remember { mutableStateOf(false) }

    LaunchedEffect(requestFile) {
        if (requestFile) {
            // Launched in the composition scope so that resetting requestFile,
            // which restarts this effect, does not cancel the request.
            coroutineScope.launch {
                val result = fileRequester.requestFile(
                    fileType = fileType,
                    maxSizeBytes = maxSizeBytes,
                    mime = mime,
                    context = context
                )

                // Each FileResult case maps to one Result; Success keeps the file detail and Error
                // keeps its message.
                val status = when (result) {
                    is FileResult.Success -> Result.Success(result.fileDetail)
                    is FileResult.NoSelectFile -> Result.NoSelectFile()
                    is FileResult.Error -> Result.Error(result.message)
                }

                finish(status)
            }
            // Resetting right after launching lets a later grant set the flag true and start a new
            // request; the restart caused by false is skipped by the if.
            requestFile = false
        }
    }

    ValidatePermissions(fileType) { hasPermission ->
        if (!hasPermission)
            finish(Result.NoPermission())
        else
            requestFile = true
    }

}

@Composable
private fun ValidatePermissions(
    fileType: FileType,
    hasPermission: (Boolean) -> Unit,
) {
    // Any file type other than audio, image or video falls back to the broad multimedia
    // permission.
    val typePermission = when (fileType) {
        FileType.AUDIO -> PermissionUtils.TypePermission.ReadMediaAudio
        FileType.IMAGE -> PermissionUtils.TypePermission.ReadMediaImages
        FileType.VIDEO -> PermissionUtils.TypePermission.ReadMediaVideo
        else -> PermissionUtils.TypePermission.ReadMediaMultimedia
    }

    RequestPermissionScreen(typePermission, codeRequest = "RequestFileManager") { isGranted, _ ->
        hasPermission(isGranted)
    }
}
