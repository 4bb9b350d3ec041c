/*
 * Asks the system for runtime permissions and passes one granted flag, together with the caller's
 * codeRequest, to onPermissionResult. When type is given, its permissions are used; otherwise the
 * permissions list is used. If type has no permissions, true is reported without showing any
 * prompt.
 */
package com.global.imac.monitoreo.ui.components.android

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.global.imac.libdata360.utils.PermissionUtils

@Composable
fun RequestPermissionScreen(type: PermissionUtils.TypePermission? = null, permissions: List<String> = ArrayList(),
                            codeRequest: String = "",
                            onPermissionResult: (Boolean, String) -> Unit
){

    // Composing with neither a type nor a list fails at once.
    if(permissions.isEmpty() && type == null){
        throw AssertionError("Debe proporciar el tipo de permiso (TypePermission) ó un listado de permisos (permissions : List<String>)")
    }

    if(type?.getPermissions()?.isEmpty() == true){
        // Keyed on type, so the result is reported once per type value rather than on every
        // recomposition.
        LaunchedEffect(type) {
            onPermissionResult(true, codeRequest)
        }
        return
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.isNotEmpty() && permissions.values.all { it }
        onPermissionResult(granted, codeRequest)
    }
    // Because the launch is keyed only on type, a changed permissions list alone does not start a
    // new request.
    LaunchedEffect(type) {
        launcher.launch(type?.getPermissions() ?: permissions.toTypedArray())
    }
}
