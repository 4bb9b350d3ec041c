@file:JvmName("MonitoringEntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.MonitoringResponse

/**
 * Every field is copied as the server sends it; a missing one becomes "".
 */
fun MonitoringResponse.toMonitoringEntity() = MonitoringEntity(
    id = id.orEmpty(),
    type = type.orEmpty(),
    dateUpdate = dateUpdate.orEmpty(),
    dateCreated = dateCreated.orEmpty(),
    crum = crum.orEmpty(),
    exchange = exchange.orEmpty(),
    speciality = speciality.orEmpty(),
    codeId = codeId.orEmpty(),
    timeUpdated = timeUpdated.orEmpty(),
    url = url.orEmpty(),
    health = health.orEmpty(),
    userId = userId.orEmpty(),
    workstation = workstation.orEmpty(),
    platform = platform.orEmpty(),
    timeCreated = timeCreated.orEmpty(),
    alias = alias.orEmpty(),
    gc = gc.orEmpty(),
    userType = userType.orEmpty(),
    serviceType = serviceType.orEmpty(),
    active = active.orEmpty(),
)
