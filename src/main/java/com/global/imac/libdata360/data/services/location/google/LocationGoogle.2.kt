package com.global.imac.libdata360.data.services.location.google

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Only the first outcome resumes the coroutine; the isCompleted checks stop a second resume, which
 * would throw.
 */
private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { if (!cont.isCompleted) cont.resume(it) }
    addOnFailureListener { if (!cont.isCompleted) cont.resumeWithException(it) }
    addOnCanceledListener { if (!cont.isCompleted) cont.cancel(CancellationException("Task cancelled")) }
}

private suspend fun <T> withTimeoutOrNullCompat(timeoutMillis: Long, block: suspend () -> T): T? =
    try {
        withTimeout(timeoutMillis) { block() }
    } catch (e: TimeoutCancellationException) {
        // Only a timeout becomes null; any other cancellation still propagates.
        null
    }
