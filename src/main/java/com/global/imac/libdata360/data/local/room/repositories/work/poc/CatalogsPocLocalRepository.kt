package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity

/**
 * The POC catalogs of activity types and statuses; an id already stored is replaced.
 */
class CatalogsPocLocalRepository(private val catalogsPocDao: CatalogsPocDao) {

    suspend fun insertActivitiesType(vararg activityTypeEntity: ActivityTypeEntity) =
        catalogsPocDao.insertActivitiesType(arrayOf(*activityTypeEntity))

    suspend fun insertActivitiesStatus(vararg activityStatusEntity: ActivityStatusEntity) =
        catalogsPocDao.insertActivitiesStatus(arrayOf(*activityStatusEntity))

    suspend fun getAllActivitiesTypes(): List<ActivityTypeEntity> = catalogsPocDao.getAllActivitiesTypes()

    suspend fun getAllActivitiesStatus(): List<ActivityStatusEntity> = catalogsPocDao.getAllActivitiesStatus()
}
