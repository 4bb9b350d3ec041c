package com.global.imac.libdata360.domain.models.notifications

/**
 * A received push message as the library hands it to the app (PushEvents.onMessage).
 */
abstract class Notification(
    open val id: String,
    open val title: String,
    open val body: String,
    open val data: Map<String, String>,
    open val urlImage: String? = null,
    open val buttonRight: String? = null,
    open val buttonLeft: String? = null,
    open val type: NotificationType,
)
