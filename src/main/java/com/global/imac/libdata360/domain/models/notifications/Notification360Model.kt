/*
 * Concrete notification record whose constructor forwards each overridden property, in the same
 * order, to the Notification base constructor.
 */
package com.global.imac.libdata360.domain.models.notifications

/**
 * Image and both button labels default to null; the other properties must be given.
 */
data class Notification360Model(
    override val id: String,
    override val title: String,
    override val body: String,
    override val data: Map<String, String>,
    override val urlImage: String? = null,
    override val buttonRight: String? = null,
    override val buttonLeft: String? = null,
    override val type: NotificationType
) : Notification(
    id,
    title,
    body,
    data,
    urlImage,
    buttonRight,
    buttonLeft,
    type
)
