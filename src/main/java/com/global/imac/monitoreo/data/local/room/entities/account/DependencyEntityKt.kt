/*
 * Maps a monitoring-code response to a DependencyEntity, putting 0 or an empty string in place of
 * each absent field; only logo360 keeps its null.
 */
package com.global.imac.monitoreo.data.local.room.entities.account

import com.global.imac.monitoreo.data.repository.claro360.responses.MonitoringCodeResponse

/**
 * A response without an id maps to id 0, so such responses share one primary key.
 */
fun MonitoringCodeResponse.toDependencyEntity(): DependencyEntity = DependencyEntity(
    id = id ?: 0,
    sector = sector ?: "",
    logo = logo ?: "",
    backgroundColor = backgroundColor ?: "",
    area = area ?: "",
    active = active ?: "",
    workstation = workstation ?: "",
    state = state ?: "",
    areaType = areaType ?: 0,
    userType = userType ?: 0,
    serviceType = serviceType ?: 0,
    aliasSector = aliasSector ?: "",
    dependency = dependency ?: "",
    logo360 = this.logo360
)
