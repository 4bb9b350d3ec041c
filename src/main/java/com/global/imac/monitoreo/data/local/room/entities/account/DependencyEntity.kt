package com.global.imac.monitoreo.data.local.room.entities.account

import androidx.room.Entity

/**
 * Room table "dependency", keyed by id. logo360 is the only column that may be null.
 */
@Entity(tableName = "dependency", primaryKeys = ["id"])
data class DependencyEntity(
    val id: Int,
    val area: String,
    val state: String,
    val active: String,
    val backgroundColor: String,
    val logo360: String? = null,
    val dependency: String,
    val workstation: String,
    val areaType: Int,
    val logo: String,
    val sector: String,
    val userType: Int,
    val serviceType: Int,
    val aliasSector: String
)
