package com.global.imac.libdata360.domain.models.work.workingday

/**
 * Result of a working-day operation. Success may carry no value (operations with nothing to
 * return); Error carries the message to show.
 */
sealed class Status<out T> {
    data class Success<out T>(val data: T? = null) : Status<T>()
    data class Error(val message: String) : Status<Nothing>()
}
