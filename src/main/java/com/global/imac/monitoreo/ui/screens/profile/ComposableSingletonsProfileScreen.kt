package com.global.imac.monitoreo.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Composable lambdas used by the profile screen.
 */
internal object ComposableSingletonsProfileScreen {

    /**
     * Label of the edit-profile button.
     */
    internal val editProfileButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Edit Profile",
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
        )
    }
}
