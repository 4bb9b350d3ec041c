/*
 * Room table of comments and url strings attached to one traceability row, keyed by a generated
 * local id. Because traceabilityId is a foreign key, a row whose traceabilityId has no matching
 * activity_traceability id breaks the constraint.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a traceability row deletes its evidence rows, through the foreign key on
 * traceability_id.
 */
@Entity(
    tableName = "activity_traceability_evidence",
    foreignKeys = [
        ForeignKey(
            entity = ActivityTraceabilityEntity::class,
            parentColumns = ["id"],
            childColumns = ["traceability_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("traceability_id")],
)
/**
 * Leaving localId null on insert lets SQLite assign the next rowid as the key. A copy that keeps
 * an existing localId refers to that same row.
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
) {
    companion object {
        const val LOCAL_ID = "local_id"
        const val ID_TRACEABILITY = "traceability_id"
        /**
         * FILE_PATH maps to the column "url", which backs the field url.
         */
        const val FILE_PATH = "url"
        const val COMMENT = "comment"
    }
}
