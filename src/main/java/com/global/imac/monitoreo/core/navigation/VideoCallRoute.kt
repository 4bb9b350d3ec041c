/*
 * Defines serializable navigation destinations for a video call, each carrying a mode id; one
 * variant holds only the mode id, while the other two also carry a token and app id.
 */
package com.global.imac.monitoreo.core.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface VideoCallRoute {
    val modeId: String

    @Serializable
    data class RequestCredentials(
        override val modeId: String
    ) : VideoCallRoute

    @Serializable
    data class WithCredentials(
        override val modeId: String,
        val roomName: String,
        val token: String,
        val appId: String,
        val notificationId: String,
        val uidOperator: String,
        val id360: String = "",
        val callId: String = "",
        val accountId: String = "",
        val userId: String = ""
    ) : VideoCallRoute

    @Serializable
    data class Directory(
        override val modeId: String,
        val channelName: String,
        val token: String,
        val appId: String,
        val notificationId: String = "",
        val callerId360: String = "",
        val callId: String = ""
    ) : VideoCallRoute
}
