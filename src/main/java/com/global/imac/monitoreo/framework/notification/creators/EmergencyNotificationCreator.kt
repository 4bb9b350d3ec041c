/*
 * Builds an urgent alert on the monitoring channel. It uses maximum priority and the call
 * category, is ongoing so it cannot be swiped away, and opens the supplied PendingIntent on tap.
 * The icon comes from the notification data.
 */
package com.global.imac.monitoreo.framework.notification.creators

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.global.imac.monitoreo.extras.utils.Const
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationCreator
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class EmergencyNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification {
        // The cast throws ClassCastException unless an EmergencyNotification is passed.
        val data = notificationType as NotificationType.EmergencyNotification

        val notification = NotificationCompat.Builder(context, Const.CHANNEL_MONITORING)
            .setSmallIcon(data.iconType)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setOngoing(true)
            .setContentIntent(data.action)
            .build()
        // The builder chain does not set FLAG_INSISTENT, so it is added with a bitwise OR on the
        // built object, which keeps the flags already set. It makes the sound repeat until the
        // notification is cancelled or the user opens the notification shade.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        return notification
    }
}
