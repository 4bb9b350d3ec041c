/*
 * Contract for building one Notification from a NotificationType, as a suspend call.
 */
package com.global.imac.monitoreo.framework.notification.interfaces

import android.app.Notification

interface NotificationCreator {
    suspend fun create(notificationType: NotificationType): Notification
}
