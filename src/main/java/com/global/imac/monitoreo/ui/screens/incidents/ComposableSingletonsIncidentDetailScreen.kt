/*
 * Defines button bodies for the incident detail screen as composable lambdas kept as values in an
 * object, so each lambda is created once rather than on every recomposition. Each body is a
 * RowScope extension, so it fits a slot that takes RowScope content, such as a Material 3 Button.
 * Each one lays out a white icon followed by a 4 dp spacer. The accept and cancel bodies then add
 * a white localized label, while the bicycling, driving and walking bodies show only the icon. A
 * preview lambda renders IncidentDetailScreen with sample incident data and two empty callbacks.
 */
package com.global.imac.monitoreo.ui.screens.incidents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.PedalBike
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.navigation.IncidentDetail

/**
 * Shared composable contents used by the incident detail screen: button bodies and a preview.
 */
internal object ComposableSingletonsIncidentDetailScreen {
    /**
     * The icon's contentDescription is null because the Text beside it already names the action.
     * The label is read from R.string.accept at composition time, so it follows the device locale.
     */
    internal val acceptButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            tint = Color.White
        )
        Spacer(Modifier.width(4.dp))
        Text(stringResource(id = R.string.accept), color = Color.White)
    }

    /**
     * Same layout as the accept body, with a close icon and the cancel string.
     */
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = Color.White
        )
        Spacer(Modifier.width(4.dp))
        Text(stringResource(id = R.string.cancel), color = Color.White)
    }

    /**
     * Travel-mode bodies end with the spacer and have no Text, so the 4 dp gap trails the icon
     * inside the row.
     */
    internal val bicyclingButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PedalBike,
            contentDescription = null,
            tint = Color.White
        )
        Spacer(Modifier.width(4.dp))
    }

    /**
     * Car-icon variant of the travel-mode body, laid out the same way as the bicycling one.
     */
    internal val drivingButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.DirectionsCar,
            contentDescription = null,
            tint = Color.White
        )
        Spacer(Modifier.width(4.dp))
    }

    /**
     * Uses the AutoMirrored walk icon, which flips horizontally in right-to-left layouts, unlike
     * the car and bike icons.
     */
    internal val walkingButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.DirectionsWalk,
            contentDescription = null,
            tint = Color.White
        )
        Spacer(Modifier.width(4.dp))
    }

    // Preview content with sample incident data
    internal val incidentDetailPreview: @Composable () -> Unit = {
        IncidentDetailScreen(
            IncidentDetail(
                "",
                "",
                "",
                "",
                "Pablito Taquitos",
                "Robo a tacos",
                "Alta",
                "Por los tacos",
                "A un bro le robaron sus tacos",
                "",
                "",
                "",
                "",
                "10:00",
                "",
                ""
            ), {}, {}

        )
    }
}
