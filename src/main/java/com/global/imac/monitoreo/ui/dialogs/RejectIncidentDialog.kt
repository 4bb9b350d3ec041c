/*
 * Shows a dialog for rejecting an incident in which the user either picks one preset reason or
 * types a free-text reason, but not both at once. The selected index and the comment text are
 * remembered state that each input clears in the other. Picking a row empties the comment. Typing
 * non-blank text drops the selection and dims and disables the rows. The Send button and the
 * keyboard Send action both build the reason the same way, pass it to onSend and then call
 * onDismiss.
 */
package com.global.imac.monitoreo.ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

/**
 * The caller owns visibility and should set show to false in onDismiss. The dialog never hides
 * itself.
 */
@Composable
fun RejectIncidentDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onSend: (String) -> Unit,
    predefinedReasons: List<String> = listOf(
        "Atención en otro incidente",
        "Indispuesto",
        "Falla de comunicación",
        "Ubicación inaccesible"
    ),
    commentMaxChars: Int = 200
) {
    // Returning before the remember calls drops their state while hidden, so reopening the dialog
    // starts with no selection and an empty comment.
    if (!show) return

    // Null means nothing is picked. Otherwise it is an index into predefinedReasons.
    var selectedIndex by remember { mutableStateOf<Int?>(null) } // sin preselección
    var comment by remember { mutableStateOf("") }

    // Validación para habilitar el botón ENVIAR sólo si hay al menos algo
    val canSend = (selectedIndex != null) || comment.isNotBlank()

    // Send is enabled only when canSend is true. The selection wins over the comment: index 1
    // sends "Indispuesto", while no selection with comment "  ok " sends "ok". onSend runs before
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val reason = selectedIndex?.let { predefinedReasons[it] } ?: comment.trim()
                    onSend(reason)
                    onDismiss()
                },
                enabled = canSend
            ) { Text("Enviar") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancelar") }
        },
        title = { Text("Rechazar incidente") },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(R.string.incident_rejection_description),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(Modifier.height(12.dp))

                // Opciones predefinidas (RadioButtons)
                val hasComment = comment.isNotBlank()
                // A whitespace-only comment counts as no comment, so the rows stay enabled.
                // Picking one then clears those spaces, because the row checks isNotEmpty.
                Column(modifier = Modifier.alpha(if (hasComment) 0.5f else 1f)) {
                    predefinedReasons.forEachIndexed { idx, text ->
                        val rowEnabled = !hasComment
                        // The whole row is a click target, so tapping the label selects the reason
                        // just like the radio button does.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(enabled = rowEnabled) {
                                    selectedIndex = idx
                                    // si había texto, se limpia
                                    if (comment.isNotEmpty()) comment = ""
                                }
                                .padding(horizontal = 4.dp, vertical = 1.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The radio button repeats the row's logic, so tapping the button
                            // itself also clears the comment. It still checks rowEnabled even
                            // though the button is already disabled.
                            RadioButton(
                                selected = selectedIndex == idx,
                                onClick = {
                                    if (rowEnabled) {
                                        selectedIndex = idx
                                        if (comment.isNotEmpty()) comment = ""
                                    }
                                },
                                enabled = rowEnabled
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(text)
                        }
                    }
                }

                // This spacing separates the preset options from the free-text field.
                Spacer(Modifier.height(12.dp))

                // Campo libre (opcional). Si el user escribe, anulamos la selección.
                OutlinedTextField(
                    value = comment,
                    onValueChange = {
                        if (it.length <= commentMaxChars) {
                            // An edit that would exceed commentMaxChars is dropped entirely, not
                            // truncated. For example, pasting 250 characters into an empty field
                            // with a limit of 200 leaves it empty.
                            comment = it
                            // Blank input such as spaces keeps the selection. Sending then still
                            // uses the preset reason.
                            if (it.isNotBlank() && selectedIndex != null) {
                                selectedIndex = null
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Motivo") },
                    placeholder = { Text("Agregar motivo") },
                    supportingText = { Text("${comment.length} / $commentMaxChars") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = { if (canSend) {
                            // This mirrors the confirm button, guarded by canSend from the current
                            // composition, so the keyboard cannot send an empty reason.
                            val reason = selectedIndex?.let { predefinedReasons[it] } ?: comment.trim()
                            onSend(reason); onDismiss()
                        } }
                    ),
                    maxLines = 4
                )
            }
        }
        ,

    )
}


/**
 * Renders the dialog with show set to true and no-op callbacks, so it is visible with the default
 * reasons and limit.
 */
@Composable
private fun RejectIncidentDialogPreview() {
    // The app theme supplies the typography that the description text reads from MaterialTheme.
    MonitoreoTheme {
        // Opciones + campo de comentario
        RejectIncidentDialog(
            show = true,
            onDismiss = {},
            onSend = {  },
            predefinedReasons = listOf(
                "Atención en otro incidente",
                "Indispuesto",
                "Falla de comunicación",
                "Ubicación inaccesible"
            ),
            commentMaxChars = 200
        )
    }
}
