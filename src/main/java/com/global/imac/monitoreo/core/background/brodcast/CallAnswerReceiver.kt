package com.global.imac.monitoreo.core.background.brodcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.global.imac.monitoreo.extras.utils.IncomingCallNotifier
import com.global.imac.monitoreo.ui.app.MainActivity
import timber.log.Timber

class CallAnswerReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {

        val callId = intent.getStringExtra(IncomingCallNotifier.EXTRA_CALL_ID)
        // A missing URI falls back to the home deep link, so answering always opens the app.
        val deepLink = intent.getStringExtra(IncomingCallNotifier.EXTRA_URI_CALL) ?: "monitoreo://home"

        // Without a call id the notification stays up, but the activity still opens.
        callId?.let { IncomingCallNotifier.cancel(context, it) }

        openDeepLink(deepLink, context)
    }

    private fun openDeepLink(deepLink: String, context: Context) {
        Timber.tag("Notification_callDirectory").d(" CallAnswerReceiver se contesto la llamada URI : $deepLink")

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(deepLink),
            context,
            MainActivity::class.java
        ).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)


        context.startActivity(intent)
    }
}
