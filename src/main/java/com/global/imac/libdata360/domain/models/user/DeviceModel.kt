package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest

/**
 * A device registered for the user (devices_table). active "1" marks a device in use.
 */
data class DeviceModel(
    val deviceId: String,
    val moduleDeviceId: String = "",
    val module: String = "",
    val firebaseToken: String = "",
    val id360: String = "",
    val sessionActive: Boolean = false,
    val so: String = "",
    val model: String = "",
    val origin: String = "",
    val active: String = "",
    val moduleId: String = "",
    val projectId: String = "",
)

/**
 * The device that this request registers; moduleId is the module device id the server gave it.
 */
fun RegisterModuleDeviceRequest.toDeviceModel(moduleId: String? = null) = DeviceModel(
    deviceId = deviceId,
    moduleDeviceId = moduleId.orEmpty(),
    firebaseToken = firebaseToken,
    id360 = id360,
    sessionActive = isNewDevice == "1",
    so = "android",
    active = "1",
    moduleId = moduleId.orEmpty(),
)
