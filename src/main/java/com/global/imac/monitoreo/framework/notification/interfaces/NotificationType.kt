/*
 * Closed set of notification payloads: being sealed, all subtypes are known at compile time, and
 * each data class's runtime class is the key the factory uses to choose its creator.
 */
package com.global.imac.monitoreo.framework.notification.interfaces

import android.app.PendingIntent
import kotlin.Pair

sealed interface NotificationType {
    /**
     * Text fields default to empty strings and action to null.
     */
    data class SimpleNotification(
        val title: String = "",
        val body: String = "",
        val action: PendingIntent? = null
    ): NotificationType

    data class ImageNotification(
        val title: String = "",
        val body: String = "",
        val image: String = "",
        val action: PendingIntent? = null
    ) : NotificationType

    /**
     * Each pair holds a String with its PendingIntent; the list defaults to empty.
     */
    data class ActionsNotification(
        val title: String = "",
        val body: String = "",
        val actions: List<Pair<String, PendingIntent>> = listOf()
    ): NotificationType

    data class MessageNotification(
        val title: String = "",
        val body: String = "",
        val replyAction: PendingIntent? = null,
        val action: PendingIntent? = null
    ): NotificationType

    /**
     * iconType is the only field here without a default, so every EmergencyNotification must
     * supply it.
     */
    data class EmergencyNotification(
        val title: String = "",
        val body: String = "",
        val iconType: @IconType Int,
        val action: PendingIntent? = null
    ) : NotificationType
}
