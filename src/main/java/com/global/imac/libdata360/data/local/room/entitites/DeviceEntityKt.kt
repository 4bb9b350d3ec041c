@file:JvmName("DeviceEntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.DevicesResponse
import com.global.imac.libdata360.domain.models.user.DeviceModel

/**
 * A device as the login response lists it: id is the device's registration in the module, and the
 * session is active only when sesion_activa is "1". Missing text becomes "".
 */
fun DevicesResponse.toDeviceEntity() = DeviceEntity(
    deviceId = deviceId.orEmpty(),
    moduleDeviceId = id.orEmpty(),
    module = module.orEmpty(),
    firebaseToken = firebaseToken.orEmpty(),
    id360 = id360.orEmpty(),
    sessionActive = sessionActive == "1",
    so = so.orEmpty(),
    model = model.orEmpty(),
    origin = origin.orEmpty(),
    active = active.orEmpty(),
    moduleId = moduleId.orEmpty(),
    projectId = projectId.orEmpty(),
)

fun DeviceModel.toDeviceEntity() = DeviceEntity(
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
