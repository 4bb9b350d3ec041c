package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One activity type of the POC catalog, keyed by the server's id.
 */
@Entity(tableName = "activities_types")
data class ActivityTypeEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
)
