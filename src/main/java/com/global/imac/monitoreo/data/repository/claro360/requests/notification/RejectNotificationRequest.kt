/*
 * Gson request body pairing a notification id with a reason, written under the JSON keys
 * id_notificacion and motivo.
 */
package com.global.imac.monitoreo.data.repository.claro360.requests.notification

import com.google.gson.annotations.SerializedName

data class RejectNotificationRequest(
    @SerializedName("id_notificacion") val notificationId: String,
    @SerializedName("motivo") val reason: String
)
