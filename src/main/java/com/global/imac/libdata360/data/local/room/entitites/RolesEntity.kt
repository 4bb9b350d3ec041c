package com.global.imac.libdata360.data.local.room.entitites

/**
 * id, rol and localRolTypeId are never null. Every other field stays null when the source carries
 * no value for it.
 */
data class RolesEntity (
    val id: String,
    val rol: String = "",
    val localRolTypeId: String,
    val webView: String? = null,
    val soporteRemoto: Boolean? = null,
    val asesor: Boolean? = null,
    val rechazosProgramaciones: Boolean? = null,
    val consultaHistorica: Boolean? = null,
    val supervisor: Boolean? = null,
    val seguimientoProgramacion: Boolean? = null,
    val contratistaId: String? = null,
    val tipoSolicitante: String? = null,
    val departamentos: String? = null,
    val bloquearCarga: Boolean? = null,
    val regiones: String? = null,
    val nivel: String? = null,
    val contratista: String? = null
)
