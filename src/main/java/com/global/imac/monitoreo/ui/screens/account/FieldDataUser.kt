/*
 * A labelled text value with a change callback; editing is off by default.
 */
package com.global.imac.monitoreo.ui.screens.account

data class FieldDataUser(
    val title: String,
    val value: String,
    val changeValue: (String) -> Unit,
    val enable: Boolean = false
)
