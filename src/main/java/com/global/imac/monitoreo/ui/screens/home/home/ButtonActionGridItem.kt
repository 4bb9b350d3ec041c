package com.global.imac.monitoreo.ui.screens.home.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One cell of the actions grid: the action's card, which hands the whole action to [onClick].
 */
@Composable
fun ButtonActionGridItem(
    action: ButtonAction,
    onClick: (ButtonAction) -> Unit,
) {
    ButtonAction(
        title = action.title,
        description = action.description,
        icon = action.icon,
        iconResource = action.iconResource,
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick(action) }
    )
}
