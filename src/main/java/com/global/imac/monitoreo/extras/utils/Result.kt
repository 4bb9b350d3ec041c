/*
 * Outcomes of a file request: picked file, denied permission, no selection, or error message.
 */
package com.global.imac.monitoreo.extras.utils

import com.global.imac.libdata360.utils.FileDetail

sealed class Result {
    data class Success(val fileDetail: FileDetail) : Result()
    class NoPermission : Result()
    class NoSelectFile : Result()
    data class Error(val errorMessage: String) : Result()
}
