package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The monitoring record of the signed-in user, keyed by its server id. Every column is text, as the
 * server sends it.
 */
@Entity(tableName = "monitoring_table")
data class MonitoringEntity(
    @PrimaryKey
    val id: String,
    val type: String,
    @ColumnInfo(name = "date_update")
    val dateUpdate: String,
    @ColumnInfo(name = "date_created")
    val dateCreated: String,
    val crum: String,
    val exchange: String,
    val speciality: String,
    val codeId: String,
    @ColumnInfo(name = "time_updated")
    val timeUpdated: String,
    val url: String,
    val health: String,
    val userId: String,
    val workstation: String,
    val platform: String,
    @ColumnInfo(name = "time_created")
    val timeCreated: String,
    val alias: String,
    val gc: String,
    @ColumnInfo(name = "user_type")
    val userType: String,
    @ColumnInfo(name = "service_type")
    val serviceType: String,
    val active: String,
)
