/*
 * Streams the week schedule from local storage while fetching a fresh copy from the server in
 * parallel. Server results never reach the collector directly; they are written to the local
 * repository, so callers see only what the local observation emits.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toScheduleUserEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ScheduleUserLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetWeekScheduleRequest
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.poc.toScheduleModel

import java.time.ZoneId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

class GetWeekScheduleUseCase (
    private val pocRepository: PocRepository,
    private val scheduleUserLocalRepository: ScheduleUserLocalRepository
) {

    /**
     * Each collection runs its own local observer and its own server sync, so two collectors send
     * two requests.
     */
    operator fun invoke(): Flow<List<ScheduleModel>> = channelFlow {
        val localJob = launch {
            scheduleUserLocalRepository.observerSchedule().collect { entities ->
                send(entities.map { it.toScheduleModel() })
            }
        }
        launch(Dispatchers.IO) {
            syncWithServer()
        }
        // Keeps the flow open until the collector stops, then cancels the local observation.
        awaitClose { localJob.cancel() }
    }

    private suspend fun syncWithServer() {
        // One zone id feeds both the request and the entity conversion, so both use the same zone.
        val zoneId = ZoneId.systemDefault()
        val request = GetWeekScheduleRequest(
            Datastore360.getId360(),
            zoneId.id
        )
        // A failed request is treated as an empty schedule
        val response = runCatching {
            pocRepository.getWeekSchedule(request)
        }.getOrDefault(emptyList())

        // An empty or failed result skips the insert, leaving stored rows as they are.
        if (response.isEmpty()) return
        scheduleUserLocalRepository.insert(response.map { it.toScheduleUserEntity(zoneId) })
    }
}
