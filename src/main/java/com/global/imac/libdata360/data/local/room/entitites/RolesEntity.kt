/*
 * Defines the Room table roles_table, with one row per role keyed by id, holding the role name, a
 * local role type id and nullable permission flags and scope strings.
 */
package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on local_rol_type_id speeds lookups by role type; every optional column defaults to
 * null and rol to empty, so a row can be built from partial data.
 */
@Entity(tableName = "roles_table", indices = [Index(value = ["local_rol_type_id"])])
data class RolesEntity (
    @PrimaryKey
    val id: String,
    val rol: String = "",
    @ColumnInfo(name = "local_rol_type_id")
    val localRolTypeId: String,
    @ColumnInfo(name = "web_view")
    val webView: String? = null,
    @ColumnInfo(name = "soporte_remoto")
    val soporteRemoto: Boolean? = null,
    val asesor: Boolean? = null,
    @ColumnInfo(name = "rechazos_programaciones")
    val rechazosProgramaciones: Boolean? = null,
    @ColumnInfo(name = "consulta_historica")
    val consultaHistorica: Boolean? = null,
    val supervisor: Boolean? = null,
    @ColumnInfo(name = "seguimiento_programacion")
    val seguimientoProgramacion: Boolean? = null,
    @ColumnInfo(name = "contratista_id")
    val contratistaId: String? = null,
    @ColumnInfo(name = "tipo_solicitante")
    val tipoSolicitante: String? = null,
    val departamentos: String? = null,
    @ColumnInfo(name = "bloquear_carga")
    val bloquearCarga: Boolean? = null,
    val regiones: String? = null,
    val nivel: String? = null,
    val contratista: String? = null
)
