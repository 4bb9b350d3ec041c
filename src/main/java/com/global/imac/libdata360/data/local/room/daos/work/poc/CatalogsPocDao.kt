package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity

/**
 * The POC catalogs of activity types and statuses.
 */
@Dao
interface CatalogsPocDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivitiesType(activityTypeEntity: Array<ActivityTypeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivitiesStatus(activityStatusEntity: Array<ActivityStatusEntity>)

    @Query("SELECT * FROM activities_types")
    suspend fun getAllActivitiesTypes(): List<ActivityTypeEntity>

    @Query("SELECT * FROM activities_status")
    suspend fun getAllActivitiesStatus(): List<ActivityStatusEntity>

    @Query("DELETE FROM activities_types")
    suspend fun truncateTableActivitiesType(): Int

    @Query("DELETE FROM activities_status")
    suspend fun truncateTableActivitiesStatus(): Int
}
