/*
 * Gson request body pairing a notification id, sent under the key id_notificacion, with a uid.
 */
package com.global.imac.monitoreo.data.repository.claro360.requests.notification

import com.google.gson.annotations.SerializedName

data class AcceptNotificationRequest(
    @SerializedName("id_notificacion") val notificationId: String,
    val uid: String
)
