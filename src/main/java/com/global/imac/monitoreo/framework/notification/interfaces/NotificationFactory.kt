/*
 * Single entry point that turns any NotificationType into a Notification.
 */
package com.global.imac.monitoreo.framework.notification.interfaces

import android.app.Notification

interface NotificationFactory {
    suspend fun create(notificationType: NotificationType): Notification
}
