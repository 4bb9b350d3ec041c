package com.global.imac.monitoreo.ui.components.common

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Barra superior de las pantallas: el titulo, una flecha de regreso si se da [onBack] y la accion
 * de cerrar sesion si se da [onLogout]. Sin ellas no se dibuja ningun boton.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    @StringRes title: Int,
    onLogout: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
) {
    TopAppBar(
        title = { Text(text = stringResource(title)) },
        navigationIcon = {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Regresar")
                }
            }
        },
        actions = {
            if (onLogout != null) {
                IconButton(onClick = onLogout) {
                    Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = "Cerrar sesión")
                }
            }
        }
    )
}
