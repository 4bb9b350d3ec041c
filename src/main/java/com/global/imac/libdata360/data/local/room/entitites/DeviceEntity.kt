package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per deviceId, the primary key, so storing the same device again replaces it. active is
 * kept as the server's text flag, while sessionActive is a Boolean.
 */
@Entity(tableName = "devices_table")
data class DeviceEntity(
    @PrimaryKey
    @ColumnInfo(name = "device_id")
    val deviceId: String,
    @ColumnInfo(name = "module_device_id")
    val moduleDeviceId: String,
    val module: String,
    @ColumnInfo(name = "firebase_token")
    val firebaseToken: String,
    val id360: String,
    @ColumnInfo(name = "session_active")
    val sessionActive: Boolean,
    val so: String,
    val model: String,
    val origin: String,
    val active: String,
    @ColumnInfo(name = "module_id")
    val moduleId: String,
    @ColumnInfo(name = "project_id")
    val projectId: String,
)
