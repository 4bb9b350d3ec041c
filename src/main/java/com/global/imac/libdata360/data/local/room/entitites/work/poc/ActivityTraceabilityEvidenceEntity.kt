package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ACTIVITY_TRACEABILITY_EVIDENCE",
)
/**
 * No foreign key links TRACEABILITY_ID to ACTIVITY_TRACEABILITY, so deleting a traceability row
 * leaves these rows in place.
 */
data class ActivityTraceabilityEvidenceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = LOCAL_ID)
    val localId: Long? = null,
    @ColumnInfo(name = ID_TRACEABILITY)
    val traceabilityId: Long,
    @ColumnInfo(name = FILE_PATH)
    val url: String,
    @ColumnInfo(name = COMMENT)
    val comment: String,
)
