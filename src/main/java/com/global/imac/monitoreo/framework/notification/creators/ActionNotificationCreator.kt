/*
 * Turns an ActionsNotification into a Notification on the default channel. It sets the title, the
 * body and the launcher icon, and adds one button per action pair. The notification is
 * auto-cancelled on tap.
 */
package com.global.imac.monitoreo.framework.notification.creators

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.extras.utils.Const
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationCreator
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ActionNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification {
        // The cast throws ClassCastException for any other NotificationType subtype, so callers
        // must route only ActionsNotification here.
        val data = notificationType as NotificationType.ActionsNotification
        val notification = NotificationCompat.Builder(context, Const.CHANNEL_DEFAULT_NOTIFICATIONS)

        notification
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setAutoCancel(true)

        // Each (title, PendingIntent) pair becomes a button in list order. Icon 0 gives no icon.
        // An empty list yields a notification without buttons.
        for ((title, pendingIntent) in data.actions) {
            notification.addAction(0, title, pendingIntent)
        }

        return notification.build()
    }
}
