/*
 * Stores a composable lambda that shows AlertDialogIOS with sample texts and an empty trailing
 * action.
 */
package com.global.imac.monitoreo.ui.screens.dialogs

import androidx.compose.runtime.Composable

private val alertDialogIOSPreview: @Composable () -> Unit = {
        AlertDialogIOS("Atencion", "¿Deseas continuar con la accion?", textButtonRight = "Cancelar") {}
}
