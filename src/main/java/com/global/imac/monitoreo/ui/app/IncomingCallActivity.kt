/*
 * Shows a full-screen incoming call built from the extras of the launching intent, which use the
 * IncomingCallNotifier keys. If a call id is present, the matching notification is cancelled. The
 * caller's photo, name and department are passed to IncomingCallScreen. Answering starts
 * MainActivity with ACTION_VIEW on the call URI. Hanging up starts the app's launch intent and
 * finishes this activity, which is the only path here that calls finish.
 */
package com.global.imac.monitoreo.ui.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.global.imac.monitoreo.extras.utils.IncomingCallNotifier
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme
import timber.log.Timber

class IncomingCallActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Missing extras come back as null. Name and department fall back to empty strings further
        // down, while urlPhoto stays nullable.
        val userName    = intent.getStringExtra(IncomingCallNotifier.EXTRA_USER_NAME)
        val urlPhoto    = intent.getStringExtra(IncomingCallNotifier.EXTRA_URL_PHOTO)
        val department  = intent.getStringExtra(IncomingCallNotifier.EXTRA_DEPARTMENT)
        val callId      = intent.getStringExtra(IncomingCallNotifier.EXTRA_CALL_ID)
        // With no URI extra, answering still goes somewhere, to the home deep link.
        val uri         = intent.getStringExtra(IncomingCallNotifier.EXTRA_URI_CALL) ?: "monitoreo://home"

        setContent {
            MonitoreoTheme {
                Surface(modifier = Modifier.fillMaxSize()) {

                    // Dismiss the incoming-call notification while this screen is shown
                    if (callId!=null) IncomingCallNotifier.cancel(this, callId)


                    val callerName       = userName ?: ""
                    val callerDepartment = department ?: ""

                    // Answering opens the call's deep link; hanging up only opens the app. Both
                    // lambdas are remembered, keyed on the activity (and the uri), so
                    // recomposition reuses the same instances.
                    IncomingCallScreen(
                        urlPhoto,
                        callerName,
                        callerDepartment,
                        remember(this, uri) { { openDeepLink(uri) } },
                        remember(this) { { openApp() } }
                    )
                }
            }
        }
    }

    private fun openDeepLink(uri: String) {
        Timber.tag("Notification_callDirectory").d(" IncomingCallActivity URI : $uri")
        // Because the component is explicit, MainActivity receives the view intent whatever the
        // URI scheme is. With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought
        // forward and gets the intent instead of a new copy being stacked.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri), this, MainActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
    }

    private fun openApp() {
        // The launcher intent from the package manager is used first. If it is null, an explicit
        // MAIN/LAUNCHER intent for MainActivity is built with the same flags.
        val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply { addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK ) } ?:
        Intent(this, MainActivity::class.java).apply { addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        )
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        startActivity(intent)
        // Finishing removes this call screen from the back stack, so pressing Back from the app
        // does not return to it.
        finish()
    }
}
