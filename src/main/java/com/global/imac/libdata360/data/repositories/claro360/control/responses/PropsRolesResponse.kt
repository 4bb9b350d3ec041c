/*
 * Gson fills this class from a role's properties JSON, binding each property to its key with
 * @SerializedName. That lets keys with spaces or accents, such as "Soporte Remoto" or "Seguimiento
 * de Programación", map onto plain Kotlin names.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null
 * rather than failing. Callers must handle a null flag separately from false. Departamentos,
 * regiones and nivel are read as single strings, not lists or numbers.
 */
data class PropsRolesResponse(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("urlIcon")
    var urlIcon: String? = null,

    @SerializedName("appId")
    var appId: String? = null,

    @SerializedName("bloquear_carga")
    var bloquearCarga: Boolean? = null,

    @SerializedName("id_contratista")
    var contratistaId: String? = null,

    @SerializedName("departamentos")
    var departamentos: String? = null,

    @SerializedName("regiones")
    var regiones: String? = null,

    @SerializedName("nivel")
    var nivel: String? = null,

    @SerializedName("Soporte Remoto")
    var soporteRemoto: Boolean? = null,

    @SerializedName("asesor")
    var asesor: Boolean? = null,

    @SerializedName("contratista")
    var contratista: String? = null,

    @SerializedName("Rechazos y Reprogramaciones")
    var rechazosReprogramaciones: Boolean? = null,

    @SerializedName("consulta_historica")
    var consultaHistorica: Boolean? = null,

    @SerializedName("supervisor")
    var supervisor: Boolean? = null,

    @SerializedName("Seguimiento de Programación")
    var seguimientoProgramacion: Boolean? = null,

    @SerializedName("Tipo Solicitante")
    var solicitanteTipo: String? = null
)
