/*
 * Fetches activity types and activity statuses from the remote POC repository, maps each item to
 * its Room entity and writes both catalogs locally. Each fetch falls back to an empty list on
 * failure, so one failing call does not block the other.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.toActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.toActivityTypeEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CatalogsPocLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository

class SyncCatalogsPocWithServerUseCase(
    private val pocRepository: PocRepository,
    private val catalogsPocLocalRepository: CatalogsPocLocalRepository,
) {
    suspend operator fun invoke(){

        val listActivityType = runCatching { pocRepository.getActivitiesTypes() }
            .getOrDefault(emptyList())
            .map { activityType -> activityType.toActivityTypeEntity() }

        val activitiesStatus = runCatching { pocRepository.getActivitiesStatus() }
            .getOrDefault(emptyList())
            .map { status -> status.toActivityStatusEntity() }

        // An empty list, whether from a failed fetch or an empty response, skips the insert, so
        // this call leaves the stored catalog unchanged; insert failures are caught and ignored.
        if (listActivityType.isNotEmpty()) {
            runCatching { catalogsPocLocalRepository.insertActivitiesType(*listActivityType.toTypedArray()) }
        }

        if (activitiesStatus.isNotEmpty()) {
            runCatching { catalogsPocLocalRepository.insertActivitiesStatus(*activitiesStatus.toTypedArray()) }
        }

    }
}
