package com.global.imac.libdata360.push

import android.app.Application
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.data.services.pushnotification.google.FirebaseMessagingService
import com.global.imac.libdata360.domain.models.notifications.Notification360Model
import com.global.imac.libdata360.domain.models.notifications.NotificationType
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A Firebase push reaches the listener the app sets on PushEvents, mapped to the library's model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class PushEventsTest {

    @Test
    fun firebaseMessageAndTokenReachTheAppListeners() {
        val messages = mutableListOf<Notification360Model>()
        val tokens = mutableListOf<String>()
        PushEvents.setOnMessage { messages += it }
        PushEvents.setOnNewToken { tokens += it }
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)

        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm")
                .addData("uid", "push-1").addData("type", "504").addData("title", "Nueva actividad")
                .build()
        )
        service.onNewToken("fcm-token-2")

        val message = messages.single()
        assertEquals("push-1", message.id)
        assertEquals("Nueva actividad", message.title)
        assertEquals("Tienes una nueva notificación", message.body)
        assertEquals(NotificationType.RETAIL, message.type)
        assertEquals("504", message.data["type"])
        assertEquals(listOf("fcm-token-2"), tokens)
    }
}
