package com.global.imac.libdata360.utils

sealed class FileResult {
    data class Success(val fileDetail: FileDetail) : FileResult()
    class NoSelectFile : FileResult()
    data class Error(val message: String) : FileResult()
}
