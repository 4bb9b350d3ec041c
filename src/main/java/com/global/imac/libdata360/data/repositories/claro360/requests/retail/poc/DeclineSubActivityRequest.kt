package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Información necesaria para declinar una subactividad
 *
 * @property id360 id del usuario al que se le denegó la subactividad
 * @property timezone zona horaria del dispositivo
 * @property subActivityId id de la subactividad
 * @property reason motivo de la denegación
 */
data class DeclineSubActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_subactividad")
    val subActivityId: Long,
    @SerializedName("motivo")
    val reason: String
)
