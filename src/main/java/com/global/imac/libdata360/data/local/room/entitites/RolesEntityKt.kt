/*
 * Maps a RoleResponse into a RolesEntity for storage, reading most columns from the optional props
 * object, so a response without props yields null for every such column.
 */
@file:JvmName("RolesEntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.RoleResponse
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum

/**
 * A null id becomes an empty key, so all id-less roles share one primary key; the role type id
 * comes from the raw id, with Unknow passed as the default.
 */
fun RoleResponse.toRolesEntity(): RolesEntity = RolesEntity(
    id = id ?: "",
    // Prefer the display name from props, falling back to the raw role
    rol = props?.name.takeIf { !it.isNullOrEmpty() } ?: rol ?: "",
    localRolTypeId = RoleTypeEnum.fromRoleIdOrDefault(id, RoleTypeEnum.Unknow).roleId,
    webView = props?.url,
    soporteRemoto = props?.soporteRemoto,
    asesor = props?.asesor,
    rechazosProgramaciones = props?.rechazosReprogramaciones,
    consultaHistorica = props?.consultaHistorica,
    supervisor = props?.supervisor,
    seguimientoProgramacion = props?.seguimientoProgramacion,
    contratistaId = props?.contratistaId,
    tipoSolicitante = props?.solicitanteTipo,
    departamentos = props?.departamentos,
    bloquearCarga = props?.bloquearCarga,
    regiones = props?.regiones,
    nivel = props?.nivel,
    contratista = props?.contratista
)
