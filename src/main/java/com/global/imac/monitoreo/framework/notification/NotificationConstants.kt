/*
 * Holds the payload key that carries a notification's type, the type codes for directory-call,
 * incident and plate notifications, and the key of the plate image.
 */
package com.global.imac.monitoreo.framework.notification

object NotificationConstants {
    const val NOTIFICATION_KEY_TYPE = "type"

    const val NOTIFICATION_DIRECTORY_CALL = "200"
    const val NOTIFICATION_INCIDENTS = "5"
    const val NOTIFICATION_PLATES = "510"

    //extras
    const val NOTIFICATION_PLATES_KEY_IMAGE = "captura"
}
