package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Model for a socket response about an activity status change
 *
 * @property activityId current activity identification
 * @property oldStatus previous activity status (id)
 * @property newStatus new activity status (id)
 */
data class ChangeActivityStatusResponse(
    @SerializedName("id_actividad")
    val activityId: Long? = null,
    @SerializedName("id_estado_anterior")
    val oldStatus: Int? = null,
    @SerializedName("id_estado_nuevo")
    val newStatus: Int? = null
)
