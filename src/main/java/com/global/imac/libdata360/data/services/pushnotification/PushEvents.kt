package com.global.imac.libdata360.data.services.pushnotification

import com.global.imac.libdata360.domain.models.notifications.Notification360Model

/**
 * Hands what the push services receive (a new token, a message) to the listener the app set.
 * Without a listener the event is dropped.
 */
object PushEvents {
    private var newTokenListener: ((String) -> Unit)? = null
    private var messageListener: ((Notification360Model) -> Unit)? = null

    val onNewToken: ((String) -> Unit)? get() = newTokenListener
    val onMessage: ((Notification360Model) -> Unit)? get() = messageListener

    fun setOnNewToken(listener: (String) -> Unit) {
        newTokenListener = listener
    }

    fun setOnMessage(listener: (Notification360Model) -> Unit) {
        messageListener = listener
    }
}
