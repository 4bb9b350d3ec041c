package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity

fun DeviceEntity.toDeviceModel() = DeviceModel(
    deviceId = deviceId,
    moduleDeviceId = moduleDeviceId,
    module = module,
    firebaseToken = firebaseToken,
    id360 = id360,
    sessionActive = sessionActive,
    so = so,
    model = model,
    origin = origin,
    active = active,
    moduleId = moduleId,
    projectId = projectId,
)

fun MonitoringEntity.toMonitoringModel() = MonitoringModel(
    id = id,
    type = type,
    dateUpdate = dateUpdate,
    dateCreated = dateCreated,
    crum = crum,
    exchange = exchange,
    speciality = speciality,
    codeId = codeId,
    timeUpdated = timeUpdated,
    url = url,
    health = health,
    userId = userId,
    workstation = workstation,
    platform = platform,
    timeCreated = timeCreated,
    alias = alias,
    gc = gc,
    userType = userType,
    serviceType = serviceType,
    active = active,
)
