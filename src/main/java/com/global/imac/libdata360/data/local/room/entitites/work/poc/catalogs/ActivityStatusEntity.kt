package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One activity status of the POC catalog, keyed by the server's id.
 */
@Entity(tableName = "activities_status")
data class ActivityStatusEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
)
