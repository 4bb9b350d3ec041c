package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Model for a socket response about a sub activity status change
 *
 * @property activityId parent activity identification
 * @property subActivityId current sub activity identification
 * @property oldStatusId previous sub activity status (id)
 * @property newStatusId new sub activity status (id)
 */
data class ChangeSubActivityStatusResponse(
    @SerializedName("id_actividad")
    val activityId: Long? = null,
    @SerializedName("id_subactividad")
    val subActivityId: Long? = null,
    @SerializedName("id_estado_anterior")
    val oldStatusId: Int? = null,
    @SerializedName("id_estado_nuevo")
    val newStatusId: Int? = null
)
