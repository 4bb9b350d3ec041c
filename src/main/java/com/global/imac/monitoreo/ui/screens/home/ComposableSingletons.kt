/*
 * Holds the Home screen's bottom navigation bar as composable lambdas stored in vals, so each
 * lambda is built once when the object initializes and the same instance is reused on every
 * recomposition. navigationBar is the entry point: it hands navigationBarItems to NavigationBar as
 * its row content, and that block builds three items from the icon and label lambdas. Selection
 * states are hard-coded and every onClick is empty, so the bar keeps no state.
 */
package com.global.imac.monitoreo.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holder de lambdas @Composable para la NavigationBar.
 *
 * Cada lambda se crea una sola vez y se reutiliza en cada composición.
 */
internal object ComposableSingletons {

    // Iconos y etiquetas de los elementos de la barra
    val homeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Home, contentDescription = "Home")
    }

    /**
     * Paired with homeIcon as the first item's label.
     */
    val homeLabel: @Composable () -> Unit = {
        Text("Home")
    }

    /**
     * Feeds the second item, which shares the custom colors with the first.
     */
    val profileIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Person, contentDescription = "Perfil")
    }

    /**
     * Label for the second item.
     */
    val profileLabel: @Composable () -> Unit = {
        Text("Perfil")
    }

    /**
     * Draws the same icon and description as profileIcon but is a separate lambda instance, used
     * only by the third item.
     */
    val profileIconAlt: @Composable () -> Unit = {
        Icon(Icons.Default.Person, contentDescription = "Perfil")
    }

    /**
     * Label for the third item, which gets default colors.
     */
    val profileLabelAlt: @Composable () -> Unit = {
        Text("Perfil")
    }

    /**
     * Contenido de la NavigationBar: tres NavigationBarItem.
     *
     * Los dos primeros usan colores personalizados; el tercero usa los colores por defecto.
     */
    val navigationBarItems: @Composable RowScope.() -> Unit = {
        val colors = NavigationBarItemDefaults.colors(
            selectedIconColor = Color.White,
            selectedTextColor = MaterialTheme.colorScheme.primary,
            indicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
            unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
        )

        NavigationBarItem(
            icon = homeIcon,
            label = homeLabel,
            selected = true,
            onClick = {},
            colors = colors
        )
        NavigationBarItem(
            icon = profileIcon,
            label = profileLabel,
            selected = false,
            onClick = {},
            colors = colors
        )
        NavigationBarItem(
            icon = profileIconAlt,
            label = profileLabelAlt,
            selected = true,
            onClick = {}
        )
    }

    /**
     * Must be invoked from a composable scope; navigationBarItems runs as RowScope content, so the
     * items sit in the bar's row.
     */
    val navigationBar: @Composable () -> Unit = {
        NavigationBar(
            content = navigationBarItems
        )
    }
}
