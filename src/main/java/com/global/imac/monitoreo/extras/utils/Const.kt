/*
 * Holds shared string constants for the notification channels, used wherever a channel is
 * referenced.
 */
package com.global.imac.monitoreo.extras.utils

object Const {
    // Channels
    const val CHANNEL_MONITORING = "Monitoring_Incidents"
    const val CHANNEL_MEETING_NOTIFICATIONS = "Meeting_Notifications"
    const val CHANNEL_DEFAULT_NOTIFICATIONS = "360Notifications_Default"

}
