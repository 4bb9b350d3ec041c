/*
 * A field label, a MutableState holding the input, and optional error text, null by default.
 */
package com.global.imac.monitoreo.ui.screens.account

import androidx.compose.runtime.MutableState

data class FieldRegister(
    val title: String,
    val mutableToSave: MutableState<String>,
    val errorMessage: String? = null
)
