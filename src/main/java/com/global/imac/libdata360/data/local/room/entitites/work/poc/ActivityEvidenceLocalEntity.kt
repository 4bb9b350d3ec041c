package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Evidence of a sub-activity kept on this device until it is uploaded. There is no foreign key: the
 * rows stay until they are deleted by sub-activity. The index on sub_activity_id serves those
 * lookups and deletes.
 */
@Entity(
    tableName = "sub_activity_evidence_local",
    indices = [Index("sub_activity_id"), Index("update_at", "create_at")],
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
) {
    companion object {
        const val LOCAL_ID = "local_id"
        const val SUB_ACTIVITY_ID = "sub_activity_id"
        const val ID_360 = "id360"
        const val URL_EVIDENCE = "url"
        const val FILE_URI = "file_uri"
        const val COMMENT = "comment"
        const val STATUS_ID = "status_id"
        const val PERCENTAGE_IA = "percentage_ia"
        const val ERROR = "error"
        const val EXIST_PERSON = "exist_person"
        const val CREATE_AT = "create_at"
        const val UPDATE_AT = "update_at"
    }
}
