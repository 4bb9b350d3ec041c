/*
 * Receives Firebase messages and token refreshes and forwards them to the PushEvents callbacks.
 * Each incoming message becomes a Notification360Model, with fallbacks for missing fields so a
 * sparse payload still yields a model.
 */
package com.global.imac.libdata360.data.services.pushnotification.google

import android.util.Log
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.domain.models.notifications.Notification360Model
import com.global.imac.libdata360.domain.models.notifications.NotificationType
import com.global.imac.libdata360.utils.UniqueIdGenerator
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Nothing happens if no token listener is set.
        PushEvents.onNewToken?.invoke(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.i("FCM", "google push notification ${message}")

        // A data payload without a uid gets a freshly generated id.
        val uid: String = runCatching {
            message.data["uid"] ?: UniqueIdGenerator.buildUniqueId()
        }.getOrElse { UniqueIdGenerator.buildUniqueId() }

        // A non-blank notification title wins; a blank one such as "  " falls back to
        // data["title"], then to a fixed default.
        val title: String = message.notification?.title?.takeIf { it.isNotBlank() } ?: runCatching {
            message.data["title"] ?: "Nueva notificación"
        }.getOrElse { "Nueva notificación" }

        // The body follows the same order: notification body, then data body, then a default.
        val body: String = message.notification?.body?.takeIf { it.isNotBlank() } ?: runCatching {
            message.data["body"] ?: "Tienes una nueva notificación"
        }.getOrElse { "Tienes una nueva notificación" }

        // A missing or non-numeric type becomes 0; for example, "abc" makes toInt throw, and
        // runCatching returns 0.
        val type: Int = runCatching {
            message.data["type"]?.toInt() ?: 0
        }.getOrElse { 0 }


        // Branches are tried in order, so a code listed in several ids sets maps to the first one;
        // 0 and unmatched codes give UNKNOW.
        val notificationType = when (type) {
            0 -> NotificationType.UNKNOW
            in NotificationType.RETAIL.ids -> NotificationType.RETAIL
            in NotificationType.RETAIL_REPORTS.ids -> NotificationType.RETAIL_REPORTS
            in NotificationType.COMMUNICATION.ids -> NotificationType.COMMUNICATION
            in NotificationType.VIDEO_ANALYTICS.ids -> NotificationType.VIDEO_ANALYTICS
            in NotificationType.VIDEO_ON_HOUSE.ids -> NotificationType.VIDEO_ON_HOUSE
            in NotificationType.INSPECTOR.ids -> NotificationType.INSPECTOR
            in NotificationType.MONITORING.ids -> NotificationType.MONITORING
            in NotificationType.SOS.ids -> NotificationType.SOS
            else -> NotificationType.UNKNOW
        }


        val data = message.data

        val model = Notification360Model(
            id = uid,
            title = title,
            body = body,
            type = notificationType,
            data = data,
        )

        PushEvents.onMessage?.invoke(model)
    }
}
