package com.global.imac.monitoreo.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.global.imac.monitoreo.R
import java.time.LocalDate
import java.time.ZoneId

/**
 * Campo de solo lectura que muestra [value]; al tocarlo abre un selector de fecha en un dialogo.
 * Aceptar entrega la fecha elegida a [onDateSelected] como milisegundos de la medianoche local de
 * ese dia (null si no se eligio ninguna); cancelar o cerrar el dialogo no la cambia.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerFieldToModal(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String = "",
    onDateSelected: (Long?) -> Unit,
) {
    var showModal by remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = label) },
            trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = "Seleccionar fecha") }
        )
        // The overlay takes the taps, so the read-only field never gets focus or a keyboard.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable { showModal = true }
        )
    }

    if (showModal) {
        val datePickerState = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { showModal = false },
            confirmButton = {
                TextButton(onClick = {
                    // The picker reports UTC midnight; the day is handed on as local midnight, so
                    // formatting it in the device zone gives the same day.
                    onDateSelected(datePickerState.selectedDateMillis?.let {
                        LocalDate.ofEpochDay(Math.floorDiv(it, 86_400_000L))
                            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    })
                    showModal = false
                }) { Text(stringResource(R.string.accept)) }
            },
            dismissButton = {
                TextButton(onClick = { showModal = false }) { Text(stringResource(R.string.cancel)) }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}
