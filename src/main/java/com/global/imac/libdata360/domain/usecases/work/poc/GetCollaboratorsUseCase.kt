/*
 * Serves collaborator data from the local store while refreshing that store from the server
 * repository. The observing flows stream the local rows and start a sync in parallel, so callers
 * get cached data first and, when the local observation reports a change, the refreshed rows after
 * it. The one-shot getters can sync first, then read the local store once. Both sync paths read
 * the id from Datastore360, map the server items to entities and insert them. Failures are printed
 * and swallowed, so the cached rows stay in place.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class GetCollaboratorsUseCase constructor(
    private val pocRepository: PocRepository,
    private val collaboratorLocalRepository: CollaboratorLocalRepository
) {

    fun observer(
        onWorkingDay: Boolean?
    ) = channelFlow {

        // Kept in a val so that awaitClose can cancel this collector explicitly.
        val localObserverJob = launch {
            collaboratorLocalRepository.observerAll()
                .collect {
                    val models =
                        it.map { it.toCollaboratorModel() }
                    // A null onWorkingDay emits every collaborator; otherwise only those whose
                    // working-day flag matches it.
                    var collaboratorsFilter = models.filter {
                        onWorkingDay == null || it.isInWorkingDay == onWorkingDay
                    }
                    send(collaboratorsFilter)
                }
        }

        // The sync runs in its own child, so the local collector can emit cached rows without
        // waiting on the network.
        launch {
            syncWithServer()
        }


        // Suspends until the collector cancels, keeping the flow open. Cancelling localObserverJob stops the
        // local observation, and the sync child ends with the producer scope.
        awaitClose {
            localObserverJob.cancel()
        }
    }

    fun observerById(
        id360: Long
    ): Flow<CollaboratorModel?> = channelFlow {
        val localObserverJob = launch {
            collaboratorLocalRepository.observerAll()
                .collect {
                    // Emits null when no row has this id360, for example while the store does not
                    // yet hold that collaborator.
                    val collaboratorFind = it.find { it.id360 == id360 }?.toCollaboratorModel()
                    send(collaboratorFind)
                }
        }

        launch {
            syncWithServer()
        }

        awaitClose {
            localObserverJob.cancel()
        }
    }

    suspend fun getAll(
        syncWithServer: Boolean = true
    ): List<CollaboratorModel> {

        // A failed sync is swallowed, so the local read below still runs and returns the cached
        // rows.
        if(syncWithServer){
            syncWithServer()
        }

        return collaboratorLocalRepository.getAll()
            .map { collaborator ->
                collaborator.toCollaboratorModel()
            }
    }

    suspend fun getOnWorkingDay(
        syncWithServer: Boolean = true
    ): List<CollaboratorModel> {

        if(syncWithServer) {
            // Uses the online-only sync rather than the general one that getAll uses.
            syncWithServerOnlyOnLine()
        }

        return collaboratorLocalRepository.getOnWorkingDay()
            .map { collaborator ->
                collaborator.toCollaboratorModel()
            }
    }

    /**
     * Lets callers choose between the two sync paths without observing or reading the results.
     */
    suspend fun synchronizeWithServer(onlyOnline: Boolean){
        if(onlyOnline){
            syncWithServerOnlyOnLine()
        }else{
            syncWithServer()
        }
    }

    private suspend fun syncWithServer(){

        // An exception from the id lookup, the fetch, the mapping or the insert is caught here, so
        // callers never see a sync failure.
        try {

            val id360 = Datastore360.getId360()

            pocRepository.getAllCollaborators(id360)
                .map {
                    it.toCollaboratorEntity()
                }.also {
                    // Runs only after the whole list has been mapped, so an exception during
                    // mapping skips the insert entirely.
                    collaboratorLocalRepository.insert(it)
                }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    private suspend fun syncWithServerOnlyOnLine(){

        try {

            val id360 = Datastore360.getId360()

            // Follows the same steps as syncWithServer and differs only in this repository call.
            pocRepository.getAllCollaboratorsOnline(id360)
                .map {
                    it.toCollaboratorEntity()
                }.also {
                    collaboratorLocalRepository.insert(it)
                }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

}
