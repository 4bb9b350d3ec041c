package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity

/**
 * Groups of activities by activity type (collaborator_activity_group).
 */
@Dao
interface CollaboratorActivityGroupDao {
    @Delete
    suspend fun delete(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int

    @Update
    suspend fun update(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int

    @Upsert
    suspend fun upsert(collaboratorActivityGroupEntity: Array<CollaboratorActivityGroupEntity>)

    @Query("SELECT * FROM collaborator_activity_group")
    suspend fun getAllActivitiesGroup(): List<CollaboratorActivityGroupEntity>
}
