/*
 * Holds ready-made composable lambdas for the incoming-call UI. Two are slot content for a Coil
 * image: a spinner while the caller photo loads and a fallback icon if it fails. Two build the
 * inside of the answer and hang-up buttons, each as an icon, an 8dp gap and a label. The last
 * previews IncomingCallScreen with sample caller data and callbacks that do nothing.
 */
package com.global.imac.monitoreo.ui.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.CallEnd
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsIncomingCallActivity {
    /**
     * Shown while Coil is still loading the photo; the Loading state it receives is not read.
     */
    val photoLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { CircularProgressIndicator() }

    /**
     * On a failed load, a 64dp person icon in the onSurfaceVariant color takes the photo's place,
     * with no content description.
     */
    val photoErrorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            Icon(Icons.Rounded.Person, null, Modifier.size(64.dp), MaterialTheme.colorScheme.onSurfaceVariant)
        }

    val answerButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Call, null)
        Spacer(Modifier.width(8.dp))
        Text("Contestar")
    }

    val hangUpButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.CallEnd, null)
        Spacer(Modifier.width(8.dp))
        Text("Colgar")
    }

    /**
     * The remembered empty lambdas keep the same callback instances across recompositions, and the
     * empty first argument is passed as the photo URL.
     */
    val incomingCallPreview: @Composable () -> Unit = {
        val onAccept = remember { {} }
        val onReject = remember { {} }
        IncomingCallScreen("", "Usuario Ejemplo", "Desarrollo de Software", onAccept, onReject)
    }
}
