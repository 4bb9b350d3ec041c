package com.global.imac.libdata360.domain.network

import retrofit2.Response

interface CallApi {
    /**
     * Runs the call and returns its body, or throws ApiException when it fails.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): T
}
