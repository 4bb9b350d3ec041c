/*
 * Hosts the app's Compose UI: onCreate builds a FileRequester, shares it through
 * LocalFileRequester and renders NavigationManager inside MonitoreoTheme, whose color scheme the
 * navigation layer can replace through a callback. Launch and later intents both go through
 * cancelIncomingIfPresent, then reach navController.handleDeepLink. The controller exists only
 * after the first composition, so onNewIntent checks it first.
 */
package com.global.imac.monitoreo.ui.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.global.imac.libdata360.utils.FileRequester
import com.global.imac.monitoreo.core.navigation.NavigationManager
import com.global.imac.monitoreo.extras.utils.IncomingCallNotifier
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var fileRequester: FileRequester
    /**
     * Assigned inside setContent, not directly in onCreate, so it stays uninitialized until the
     * first composition runs.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Si el intent trae un callId, cancela la noti correspondiente
        cancelIncomingIfPresent(intent)

        enableEdgeToEdge()

        // Created before setContent so the provider below always has an instance to supply.
        fileRequester = FileRequester(this) // Inicializa FileRequester

        setContent {
            // Null until NavigationManager reports a scheme; writing it recomposes MonitoreoTheme
            // with the new colors.
            val customColorScheme = remember { mutableStateOf<ColorScheme?>(null) }

            navController = rememberNavController()
            // Keyed on Unit, so the launch intent's deep link is handled once, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                navController.handleDeepLink(intent)
                Timber.tag("Push Notification").d(" Unit extras: ${intent.extras}")
                Timber.tag("Push Notification").d(" Unit data: ${intent.data}")
            }

            CompositionLocalProvider(LocalFileRequester provides fileRequester) {
                MonitoreoTheme(customColorScheme.value,false, false) {
                    NavigationManager(navController) { newColorScheme ->
                        customColorScheme.value = newColorScheme
                    }
                }
            }
        }
    }

        override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // También limpia cuando llega un intent mientras la app está abierta
        cancelIncomingIfPresent(intent)
        // Skips the deep link if an intent arrives before the first composition has set
        // navController, which would otherwise throw.
        if (::navController.isInitialized) {
            Timber.tag("Push Notification").d(" onNewIntent  extras: ${intent.extras}")
            Timber.tag("Push Notification").d(" onNewIntent data: ${intent.data}")
            navController.handleDeepLink(intent)
        }
    }

    private fun cancelIncomingIfPresent(intent: Intent) {
        val callIdFromExtra = intent.getStringExtra(IncomingCallNotifier.EXTRA_CALL_ID)
        val callIdFromUri = intent.data?.getQueryParameter("callId")
        // The extra wins over the URI parameter: extra "42" with callId=7 in the URI cancels "42".
        val callId = callIdFromExtra ?: callIdFromUri
        if (callId != null) {
            IncomingCallNotifier.cancel(this, callId)
        }
    }
}
