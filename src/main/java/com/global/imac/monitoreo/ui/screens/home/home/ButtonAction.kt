package com.global.imac.monitoreo.ui.screens.home.home

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class utilizada por el componente Action Buttons
 * ATENCION: Debe proveerse al menos uno de los dos casos (icon o iconResource),
 * dependiendo del contenido que se quiere cargar, de lo contrario se emite una excepcion
 * no manejada. Si se proveen ambos, se usa icon.
 */
data class ButtonAction(
    val title: String,
    val description: String,
    val type: Type,
    val iconResource: Int? = null,
    val icon: ImageVector? = null,
)
