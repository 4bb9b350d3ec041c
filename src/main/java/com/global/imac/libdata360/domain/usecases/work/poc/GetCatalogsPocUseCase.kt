/*
 * Reads the activity status and type catalogs from the local Room repository and turns each stored
 * row into its catalog value by id. The two methods are independent and can be called in any
 * order.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CatalogsPocLocalRepository
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityTypeCatalog

class GetCatalogsPocUseCase(private val catalogsPocLocalRepository: CatalogsPocLocalRepository) {

    suspend fun getActivitiesStatus(): List<ActivityStatusCatalog> {
        val data: List<ActivityStatusEntity> = catalogsPocLocalRepository.getAllActivitiesStatus()
        // Only the entity id is used. An empty table gives an empty list. Repository exceptions
        // are not caught here and reach the caller.
        return data.map { ActivityStatusCatalog.getById(it.id) }
    }

    suspend fun getActivitiesTypes(): List<ActivityTypeCatalog> {
        val data: List<ActivityTypeEntity> = catalogsPocLocalRepository.getAllActivitiesTypes()
        return data.map { ActivityTypeCatalog.getById(it.id) }
    }

}
