/*
 * Requests a permission group's runtime permissions from a Fragment and reports one Boolean: true
 * at once if none are needed or all are held, otherwise after the system dialog, true only if
 * every permission was granted.
 */
package com.global.imac.libdata360.utils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionRequesterFragment(private val fragment: Fragment) {

    private var callback: ((Boolean) -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results: Map<String, Boolean> ->
        val allGranted = results.isNotEmpty() && results.values.all { it }
        callback?.invoke(allGranted)
        callback = null
    }

    fun request(type: PermissionUtils.TypePermission, onResult: (Boolean) -> Unit) {
        if (type.permissions.isEmpty()) {
            onResult(true)
            return
        }
        val context = fragment.requireContext()
        if (PermissionUtils.hasPermissions(context, type.permissions)) {
            onResult(true)
        } else {
            // Only one callback is kept; a second request before the first answers replaces it.
            callback = onResult
            launcher.launch(type.permissions)
        }
    }
}
