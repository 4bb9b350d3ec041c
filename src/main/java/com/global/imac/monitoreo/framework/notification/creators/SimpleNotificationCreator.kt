/*
 * Builds a plain text notification with the framework Notification.Builder on the default channel.
 * It expands to the full text only for long bodies and sets a tap action only when one is
 * provided.
 */
package com.global.imac.monitoreo.framework.notification.creators

import android.app.Notification
import android.content.Context

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.extras.utils.Const
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationCreator
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class SimpleNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification {
        val data = notificationType as NotificationType.SimpleNotification
        // The threshold counts characters. A 41-character body gets BigTextStyle and can expand to
        // show every line, while a body of 40 characters or fewer keeps the default collapsed
        // style.
        val textNotificationLongCase = 40
        val notification = Notification.Builder(context, Const.CHANNEL_DEFAULT_NOTIFICATIONS)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)


        if (data.body.length > textNotificationLongCase) {
            notification.setStyle(
                Notification.BigTextStyle()
                    .bigText(data.body)
            )
        }

        // A null action leaves the content intent unset instead of passing null to the builder.
        if (data.action != null) {
            notification
                .setContentIntent(data.action)
        }

        return notification.build()
    }
}
