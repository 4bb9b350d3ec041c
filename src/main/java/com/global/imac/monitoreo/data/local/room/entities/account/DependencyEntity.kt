package com.global.imac.monitoreo.data.local.room.entities.account

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Room table "dependency_table", keyed by id. logo360 is the only column that may be null.
 */
@Entity(tableName = "dependency_table", primaryKeys = ["id"])
data class DependencyEntity(
    val id: Int,
    val area: String,
    val state: String,
    val active: String,
    @ColumnInfo(name = "background_color")
    val backgroundColor: String,
    val logo360: String? = null,
    val dependency: String,
    val workstation: String,
    @ColumnInfo(name = "area_type")
    val areaType: Int,
    val logo: String,
    val sector: String,
    @ColumnInfo(name = "user_type")
    val userType: Int,
    @ColumnInfo(name = "service_type")
    val serviceType: Int,
    @ColumnInfo(name = "alias_sector")
    val aliasSector: String
)
