/*
 * Turns a view model's dialog state into Compose dialogs: a progress dialog while the progress
 * flag is true, and an alert while the message flow holds text or a string resource id. Both alert
 * actions call the same steps: clear the message, then run the caller's callback.
 */
package com.global.imac.monitoreo.ui.components.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import com.global.imac.monitoreo.core.viewmodels.bases.TypeMessage
import com.global.imac.monitoreo.ui.screens.dialogs.AlertDialogIOS
import com.global.imac.monitoreo.ui.screens.dialogs.ProgressDialog360

@Composable
fun AppDialogHost(
    viewModel: BaseViewModel,
    clickAcceptDialog: () -> Unit = {}
) {
    val showDialogProgressDialog by viewModel.showProgressDialog.collectAsState()
    val messageCollect by viewModel.messageDialog.collectAsState()
    // Any value other than a String or an Int resource id gives null, so no alert is shown.
    val message = when (val msg = messageCollect) {
        is String -> msg
        is Int -> stringResource(id = msg)
        else -> null
    }

    if (showDialogProgressDialog) {
        ProgressDialog360()
    }

    message?.let {
        // TypeMessage.Unknown uses a fixed title instead of a string resource.
        val title =
            if (viewModel.typeMessage == TypeMessage.Unknown) "Monitoreo de Unidades" else stringResource(
                viewModel.typeMessage.titleResource
            )

        // Keyed on viewModel and the callback, so a new lambda is built when either changes.
        val accept = remember(viewModel, clickAcceptDialog) {
            {
                viewModel.clearMessageDialog()
                clickAcceptDialog()
            }
        }
        val cancel = remember(viewModel, clickAcceptDialog) {
            {
                viewModel.clearMessageDialog()
                clickAcceptDialog()
            }
        }

        AlertDialogIOS(
            title = title,
            message = message,
            onDismiss = accept,
            clickButtonRight = cancel
        )
    }
}
