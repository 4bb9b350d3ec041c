/*
 * Notification categories, each holding its list of numeric ids.
 */
package com.global.imac.libdata360.domain.models.notifications

/**
 * VIDEO_ON_HOUSE, MONITORING, SOS and UNKNOW carry empty id lists.
 */
enum class NotificationType(val ids: List<Int>) {
    RETAIL(listOf(508, 504, 505)),
    RETAIL_REPORTS(listOf(502)),
    COMMUNICATION(listOf(126, 127)),
    VIDEO_ANALYTICS(listOf(500)),
    VIDEO_ON_HOUSE(listOf()),
    INSPECTOR(listOf(600, 601, 602, 603, 604, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125)),
    MONITORING(listOf()),
    SOS(listOf()),
    UNKNOW(listOf())
}
