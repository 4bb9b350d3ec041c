/*
 * Wraps the collaborator DAO with upserts of one or many collaborators, and update and delete that
 * return the DAO's count. It offers one-shot reads of all collaborators or of those that
 * getOnWorkingDay returns, plus live flows of all collaborators or of collaborators with their
 * activities.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import kotlinx.coroutines.flow.Flow

class CollaboratorLocalRepository(
    private val collaboratorDao: CollaboratorDao
) {
    /**
     * Inserta o actualiza
     */
    suspend fun insert(collaboratorEntity: CollaboratorEntity) {
        // The entity is wrapped in a one-element array so that single and bulk inserts share the
        // same array-based upsert.
        collaboratorDao.upsert(arrayOf(collaboratorEntity))
    }

    /**
     * Inserta o actualizar múltiples
     */
    suspend fun insert(collaboratorEntityList: List<CollaboratorEntity>) {
        // The whole list goes to the DAO in one upsert call, and an empty list is passed on as an
        // empty array.
        collaboratorDao.upsert(collaboratorEntityList.toTypedArray())
    }

    suspend fun update(collaboratorEntity: CollaboratorEntity): Int {
        return collaboratorDao.update(collaboratorEntity)
    }

    suspend fun delete(collaboratorEntity: CollaboratorEntity): Int {
        return collaboratorDao.delete(collaboratorEntity)
    }

    suspend fun getAll(): List<CollaboratorEntity> {
        return collaboratorDao.getAll()
    }

    fun observerByActivities(): Flow<List<CollaboratorWithActivitiesRelation>> {
        return collaboratorDao.observerByActivities()
    }

    suspend fun getOnWorkingDay(): List<CollaboratorEntity> {
        return collaboratorDao.getOnWorkingDay()
    }

    fun observerAll(): Flow<List<CollaboratorEntity>> {
        return collaboratorDao.observerAll()
    }
}
