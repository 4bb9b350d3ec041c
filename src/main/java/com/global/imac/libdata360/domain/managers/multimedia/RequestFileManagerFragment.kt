/*
 * Combines an optional runtime-permission prompt and a file pick into one suspend call. Both
 * helpers are built once from the same fragment. If a permission is given, requestFile first waits
 * for its result and stops with NoPermission when it is denied. Otherwise it hands the request to
 * FileRequester and maps its outcome onto Result.
 */
package com.global.imac.libdata360.domain.managers.multimedia

import android.content.Context

import androidx.fragment.app.Fragment

import com.global.imac.libdata360.utils.FileDetail
import com.global.imac.libdata360.utils.FileRequester
import com.global.imac.libdata360.utils.FileResult
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionRequesterFragment
import com.global.imac.libdata360.utils.PermissionUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class RequestFileManagerFragment(val fragment: Fragment) {
    private val permissionRequester = PermissionRequesterFragment(fragment)
    private val fileRequester       = FileRequester(fragment)

    /**
     * The default context comes from requireContext(), which throws if the fragment is not
     * attached when the call is made.
     */
    suspend fun requestFile(
        fileType: FileType,
        permission: PermissionUtils.TypePermission? = null,
        maxSizeBytes: Long? = null,
        mimeOverride: String? = null,
        context: Context = fragment.requireContext()
    ): Result {
        if (permission != null) {
            val granted = requestPermissionSuspend(permission)
            if (!granted) return Result.NoPermission()
        }

        val r = fileRequester.requestFile(fileType, maxSizeBytes, mimeOverride, context)
        return when (r) {
            is FileResult.Success -> Result.Success(r.fileDetail)
            is FileResult.NoSelectFile -> Result.NoSelectFile()
            is FileResult.Error -> Result.Error(r.message)
        }
    }

    /**
     * Turns the permission callback into a suspend call that resumes with the granted flag. No
     * cancellation handler is registered, so cancelling the coroutine does not withdraw the
     * prompt.
     */
    private suspend fun requestPermissionSuspend(perm: PermissionUtils.TypePermission): Boolean =
        suspendCancellableCoroutine { cont ->
            permissionRequester.request(perm) { granted ->
                cont.resume(granted)
            }
        }

    /** How a request ended; NoPermission and NoSelectFile carry no data. */
    sealed class Result {
        data class Success(val fileDetail: FileDetail) : Result()
        /**
         * These are plain classes, not data classes, so two instances never compare equal. Check
         * the outcome with `is` instead.
         */
        class NoPermission : Result()
        class NoSelectFile : Result()
        data class Error(val errorMessage: String) : Result()
    }
}
