package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One group of activities, keyed by its activity type; priority orders the groups.
 */
@Entity(
    tableName = "collaborator_activity_group",
    indices = [Index("activity_type_id"), Index("priority")]
)
data class CollaboratorActivityGroupEntity(
    @PrimaryKey
    @ColumnInfo(name = "activity_type_id")
    val activityTypeId: Int,
    @ColumnInfo(name = "activity_type")
    val activityType: String,
    val priority: Int,
)
