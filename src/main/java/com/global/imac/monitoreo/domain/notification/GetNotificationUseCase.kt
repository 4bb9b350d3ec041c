/*
 * Turns an incoming data notification into an Android notification. execute first decides whether
 * the message belongs to monitoring, either by its type or by the type key in its data map.
 * handleMonitoringNotification then picks an image, emergency or simple notification, and every
 * other message goes through handleUnknownNotification as a simple one. Each variant is handed to
 * notificationFactory, which holds one creator per NotificationType subclass, all built on the
 * same context.
 */
package com.global.imac.monitoreo.domain.notification

import android.content.Context
import com.global.imac.libdata360.domain.models.notifications.Notification
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.extensions.buildPendingIntentByDeepLink
import com.global.imac.monitoreo.core.extensions.buildUnknownPendingIntent
import com.global.imac.monitoreo.framework.navigation.NavigationConstants
import com.global.imac.monitoreo.framework.notification.NotificationConstants
import com.global.imac.monitoreo.framework.notification.creators.EmergencyNotificationCreator
import com.global.imac.monitoreo.framework.notification.creators.ImageNotificationCreator
import com.global.imac.monitoreo.framework.notification.creators.SimpleNotificationCreator
import com.global.imac.monitoreo.framework.notification.factory.NotificationFactory
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType
import timber.log.Timber

class GetNotificationUseCase(private val context: Context) {

    /**
     * Pairs each NotificationType variant class with a creator built on the use case's context,
     * created once per use case instance.
     */
    private val notificationFactory =
        NotificationFactory(
            mapOf(
                NotificationType.SimpleNotification::class to SimpleNotificationCreator(context),
                NotificationType.ImageNotification::class to ImageNotificationCreator(context),
                NotificationType.EmergencyNotification::class to
                    EmergencyNotificationCreator(
                        context,
                    ),
            ),
        )

    /**
     * Suspends, so callers must run it from a coroutine, and returns the built
     * android.app.Notification.
     */
    suspend fun execute(message: Notification): android.app.Notification {
        Timber.tag("GetNotificationUseCase").d("Processing notification with type: ${message.type}")
        // Monitoring handling applies when the message type is MONITORING or VIDEO_ANALYTICS, or
        // when the data type key names plates, incidents or directory call, so a plates message of
        // any other type still qualifies.
        return if (message.type == com.global.imac.libdata360.domain.models.notifications.NotificationType.MONITORING ||
            message.type == com.global.imac.libdata360.domain.models.notifications.NotificationType.VIDEO_ANALYTICS ||
            message.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_PLATES ||
            message.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_INCIDENTS ||
            message.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_DIRECTORY_CALL
        ) {
            Timber.tag("GetNotificationUseCase").d("Handling monitoring notification")
            handleMonitoringNotification(message)
        } else {
            handleUnknownNotification(message)
        }
    }

    /**
     * Branches only on the data type key, so a MONITORING or VIDEO_ANALYTICS message without one
     * of the three recognized keys falls to else and gets the same simple notification as an
     * unknown one.
     */
    private suspend fun handleMonitoringNotification(message: Notification): android.app.Notification {
        return when {
            // Plates produce an image notification whose image comes from the plates image key,
            // with the generic unknown pending intent as its action.
            message.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_PLATES -> {
                notificationFactory.create(
                    notificationType = NotificationType.ImageNotification(
                        title = message.title,
                        body = message.body,
                        image = message.data[NotificationConstants.NOTIFICATION_PLATES_KEY_IMAGE] ?: "",
                        action = context.buildUnknownPendingIntent()
                    )
                )
            }
            message.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_INCIDENTS -> {
              // The incident deep link URI is derived from the whole data map and logged before it
              // is wrapped in a pending intent.
              val pendingIntent = context.buildPendingIntentByDeepLink(
                    NavigationConstants.getIncidentDeeplinkUri(message.data).also { uri ->
                        Timber.tag("GetNotificationUseCase").d("Generated deep link URI: $uri")
                    }
                )
                // Emergency variant with the panic button icon, carrying the deep-link intent.
                notificationFactory.create(
                    notificationType = NotificationType.EmergencyNotification(
                        title = message.title,
                        body = message.body,
                        iconType = R.drawable.ic_panicbutton,
                        action = pendingIntent
                    )
                )
            }
            // Directory calls follow the incident path, but with their own deep link builder and
            // the end-call icon.
            message.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_DIRECTORY_CALL -> {
                val pendingIntent = context.buildPendingIntentByDeepLink(
                    NavigationConstants.getDirectoryCallDeeplinkUri(message.data).also { uri ->
                        Timber.tag("GetNotificationUseCase").d("Generated deep link URI: $uri")
                    }
                )
                notificationFactory.create(
                    notificationType = NotificationType.EmergencyNotification(
                        title = message.title,
                        body = message.body,
                        iconType = R.drawable.ic_end_call_white,
                        action = pendingIntent
                    )
                )
            }
            else -> {
                notificationFactory.create(
                    notificationType = NotificationType.SimpleNotification(
                        title = message.title,
                        body = message.body,
                        action = context.buildUnknownPendingIntent()
                    )
                )
            }
        }
    }

    /**
     * Fallback for non-monitoring messages: title and body only, with the generic unknown pending
     * intent as the action.
     */
    private suspend fun handleUnknownNotification(message: Notification): android.app.Notification {
        return notificationFactory.create(
            notificationType = NotificationType.SimpleNotification(
                title = message.title,
                body = message.body,
                action = context.buildUnknownPendingIntent()
            )
        )
    }
}
