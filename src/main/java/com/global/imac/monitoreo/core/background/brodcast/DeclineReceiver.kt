package com.global.imac.monitoreo.core.background.brodcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.global.imac.monitoreo.extras.utils.IncomingCallNotifier
import timber.log.Timber

class DeclineReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val callId = intent.getStringExtra(IncomingCallNotifier.EXTRA_CALL_ID)
        Timber.tag("Notification_callDirectory").d(" DeclineReceiver se declino la llamada")
        // Declining only dismisses the call notification and opens nothing. A missing call id
        // makes this a no-op.
        callId?.let { IncomingCallNotifier.cancel(context, it) }
    }
}
