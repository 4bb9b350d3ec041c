package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a COLLABORATOR_ACTIVITY row also deletes its evidence rows. Each SUB_ACTIVITY_ID must
 * match an existing activity ID or the insert fails. The index keeps the cascade and lookups by
 * activity from scanning the whole table.
 */
@Entity(
    tableName = "ACTIVITY_EVIDENCE",
    foreignKeys = [
        ForeignKey(
            entity = CollaboratorActivityEntity::class,
            parentColumns = ["ID"],
            childColumns = ["SUB_ACTIVITY_ID"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("SUB_ACTIVITY_ID")],
)
/**
 * Leave localId null so Room assigns the key on insert.
 */
data class ActivityEvidenceLocalEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = LOCAL_ID)
    val localId: Long? = null,
    @ColumnInfo(name = SUB_ACTIVITY_ID)
    val subActivityId: Long,
    @ColumnInfo(name = ID_360)
    val id360: String,
    @ColumnInfo(name = URL_EVIDENCE)
    val url: String?,
    @ColumnInfo(name = FILE_URI)
    val fileUri: String?,
    @ColumnInfo(name = COMMENT)
    val comment: String,
    @ColumnInfo(name = STATUS_ID)
    val statusId: Long,
    @ColumnInfo(name = PERCENTAGE_IA)
    val percentageIA: Double,
    @ColumnInfo(name = ERROR)
    val error: String?,
    @ColumnInfo(name = EXIST_PERSON)
    val existPerson: Boolean,
    @ColumnInfo(name = CREATE_AT)
    val createAt: Long,
    @ColumnInfo(name = UPDATE_AT)
    val updateAt: Long?,
)
