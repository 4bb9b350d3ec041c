/*
 * Turns a NotificationType into an Android Notification by picking, from the injected map, the
 * creator registered for that value's runtime class and delegating the build to it.
 */
package com.global.imac.monitoreo.framework.notification.factory

import android.app.Notification
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationCreator
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType
import javax.inject.Inject
import kotlin.reflect.KClass

class NotificationFactory @Inject constructor(
    private val creators: Map<@JvmSuppressWildcards KClass<out NotificationType>, NotificationCreator>,
) : com.global.imac.monitoreo.framework.notification.interfaces.NotificationFactory {
    override suspend fun create(notificationType: NotificationType): Notification {
        // Lookup matches the exact runtime class, so each subtype needs its own map entry; a type
        // with no entry throws IllegalArgumentException.
        return creators[notificationType::class]
            ?.create(notificationType)
            ?: throw IllegalArgumentException("No creator found for ${notificationType::class}")

    }

}
