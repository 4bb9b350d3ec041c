package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import kotlinx.coroutines.flow.Flow

/**
 * Activities of the collaborators (collaborator_activity), alone or with their sub-activities,
 * evidences and traceability.
 */
@Dao
interface CollaboratorActivityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(vararg collaboratorActivityEntity: CollaboratorActivityEntity)

    @Delete
    suspend fun delete(collaboratorActivityEntity: CollaboratorActivityEntity): Int

    @Update
    suspend fun update(collaboratorActivityEntity: CollaboratorActivityEntity): Int

    @Upsert
    suspend fun upsert(vararg collaboratorActivityEntity: CollaboratorActivityEntity)

    @Query("SELECT * FROM collaborator_activity WHERE date_start_activity_millis >= :startMillis AND date_start_activity_millis < :endMillis AND id360 = :id360")
    suspend fun getByIdAndRangeDate(id360: Long, startMillis: Long, endMillis: Long): List<CollaboratorActivityEntity>

    @Query("SELECT * FROM collaborator_activity WHERE id = :activityId")
    suspend fun getByActivityId(activityId: Long): CollaboratorActivityEntity?

    @Query("SELECT * FROM collaborator_activity ORDER BY date_start_activity_millis DESC, id DESC")
    fun observerOnlyActivities(): Flow<List<CollaboratorActivityEntity>>

    @Query("SELECT * FROM collaborator_activity ORDER BY priority ASC, date_start_activity_millis DESC, id DESC")
    @Transaction
    fun observerActivitiesWithTraceability(): Flow<List<CollaboratorActivityWithTraceabilityRelation>>

    @Query("SELECT * FROM collaborator_activity ORDER BY priority ASC, date_start_activity_millis DESC, id DESC")
    @Transaction
    fun observerActivitiesWithEvidencesLocal(): Flow<List<ActivityWithEvidencesLocalRelation>>

    @Query("SELECT * FROM collaborator_activity WHERE id360 = :id360 AND date_start_activity_millis >= :startMillis AND date_start_activity_millis < :endMillis ORDER BY priority ASC, date_start_activity_millis ASC")
    @Transaction
    fun observerActivitiesWithEvidencesLocalByRangeDate(id360: Long, startMillis: Long, endMillis: Long): Flow<List<ActivityWithEvidencesLocalRelation>>

    @Query("SELECT * FROM collaborator_activity WHERE activity_type_id = :activityTypeId ORDER BY priority ASC, date_start_activity_millis DESC, id DESC")
    @Transaction
    fun observerActivitiesWithEvidencesLocalByActivityTypeId(activityTypeId: Int): Flow<List<ActivityWithEvidencesLocalRelation>>

    @Query("SELECT * FROM collaborator_activity WHERE state_id = :stateId ORDER BY priority ASC, date_start_activity_millis DESC, id DESC")
    @Transaction
    fun observerActivitiesWithEvidencesLocalByStateId(stateId: Int): Flow<List<ActivityWithEvidencesLocalRelation>>

    @Query("SELECT * FROM collaborator_activity WHERE id = :activityId")
    @Transaction
    fun observerActivitiesWithEvidencesLocalByActivityId(activityId: Long): Flow<ActivityWithEvidencesLocalRelation>

    @Query("DELETE FROM collaborator_activity WHERE date_start_activity_millis >= :startMillis AND date_start_activity_millis < :endMillis AND id360 = :id360")
    suspend fun deleteByRangeDateAndId360(id360: Long, startMillis: Long, endMillis: Long): Int

    @Query("DELETE FROM collaborator_activity WHERE id = :activityId")
    suspend fun deleteById(activityId: Long): Int
}
