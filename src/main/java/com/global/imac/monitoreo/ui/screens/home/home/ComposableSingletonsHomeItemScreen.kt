/*
 * Holds composable lambdas as singleton fields that plug into slot parameters. Three match the
 * error, success and loading callbacks of Coil's SubcomposeAsyncImage. One is an empty slot, and
 * one fills a RowScope with the panic-button icon and its label.
 */
package com.global.imac.monitoreo.ui.screens.home.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

import com.global.imac.monitoreo.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsHomeItemScreen {
    /**
     * Shown when the image load fails: the launcher background drawable, tinted with the theme's
     * outline colour.
     */
    @JvmField
    val imageErrorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_launcher_background),
            contentDescription = "Error",
            tint = MaterialTheme.colorScheme.outline,
        )
    }

    /**
     * Once loading succeeds, this draws the painter Coil has already resolved, using the scope's
     * defaults.
     */
    @JvmField
    val imageSuccessContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
        SubcomposeAsyncImageContent()
    }

    @JvmField
    val imageLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The Box is set to TopStart alignment, but the child's own align modifier overrides
            // it, so the spinner is centred in the full slot.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * Draws nothing; it fills any composable slot that must be given but should stay blank.
     */
    @JvmField
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Laid out inside the caller's Row as a white icon followed by the label. Padding comes before
     * size, so the icon keeps its 30 dp and a 10 dp gap sits to its right, 40 dp in all.
     */
    @JvmField
    val panicButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_panicbutton),
            modifier = Modifier.padding(end = 10.dp).size(30.dp),
            contentDescription = "alert",
            tint = Color.White,
        )
        Text(
            text = stringResource(R.string.home_menu_button_panic),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}
