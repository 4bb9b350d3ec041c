/*
 * Runs useFun in the caller's context, then passes its result to callback on Dispatchers.Main.
 */
package com.global.imac.libdata360.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <Response> useCoroutineBody(
    useFun: () -> Response,
    callback: (Response) -> Unit
) {
    val response = useFun()
    withContext(Dispatchers.Main) {
        callback(response)
    }
}
