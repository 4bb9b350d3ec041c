package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import kotlinx.coroutines.flow.Flow

/**
 * Collaborators of the signed-in boss (collaborators), alone or with their activities.
 */
@Dao
interface CollaboratorDao {
    @Delete
    suspend fun delete(collaboratorEntity: CollaboratorEntity): Int

    @Update
    suspend fun update(collaboratorEntity: CollaboratorEntity): Int

    @Upsert
    suspend fun upsert(collaboratorEntity: Array<CollaboratorEntity>)

    @Query("SELECT * FROM collaborators")
    suspend fun getAll(): List<CollaboratorEntity>

    @Query("SELECT * FROM collaborators WHERE id360 IN (SELECT DISTINCT id360 FROM collaborator_activity)")
    @Transaction
    fun observerByActivities(): Flow<List<CollaboratorWithActivitiesRelation>>

    @Query("SELECT * FROM collaborators WHERE is_in_working_day = \"1\"")
    suspend fun getOnWorkingDay(): List<CollaboratorEntity>

    @Query("SELECT * FROM collaborators")
    fun observerAll(): Flow<List<CollaboratorEntity>>
}
