/*
 * Wraps a service result with status flags, message and optional data.
 */
package com.global.imac.libdata360.domain.models.network

data class BaseResponseService<T>(
    val failure: Boolean = false,
    val success: Boolean = false,
    val message: String = "",
    val data: T? = null,
)
