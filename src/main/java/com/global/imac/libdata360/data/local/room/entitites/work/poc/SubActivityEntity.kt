/*
 * Room entity for the sub_activities table: one row per sub-activity, linked to its activity by
 * activity_id and carrying its latest status id, name and time.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index leads with status_created_at, so SQLite can use it for lookups on that
 * column or on both columns, but not on created_at alone.
 */
@Entity(
    tableName = "sub_activities",
    indices = [Index(value = ["status_created_at", "created_at"])]
)
/**
 * id has no autoGenerate, so callers must supply it.
 */
data class SubActivityEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "sub_activity_name")
    val subActivityName: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    val comments: String,
    @ColumnInfo(name = "activity_id")
    val activityId: Long,
    @ColumnInfo(name = "status_id")
    val statusId: Long,
    val status:String,
    @ColumnInfo(name = "status_created_at")
    val statusCreatedAt: Long,
    @ColumnInfo(name = "product_icon_url")
    val productIconUrl: String?
)
