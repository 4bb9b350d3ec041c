/*
 * Wraps the collaborator activity group DAO and passes each call straight through: upserts of one
 * or many groups, update and delete returning the DAO's count, and a one-shot read of all groups.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity

class CollaboratorActivityGroupLocalRepository(
    private val collaboratorActivityGroupDao: CollaboratorActivityGroupDao
) {
    /**
     * Inserta o actualiza
     */
    suspend fun insert(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity) {
        // The entity is wrapped in a one-element array so that it can use the array-based upsert.
        collaboratorActivityGroupDao.upsert(arrayOf(collaboratorActivityGroupEntity))
    }

    /**
     * Inserta o actualizar múltiples
     */
    suspend fun insert(collaboratorActivityGroupEntityList: List<CollaboratorActivityGroupEntity>) {
        // The whole list goes to the DAO in one upsert call, with no replace option, and an empty
        // list is passed on as an empty array.
        collaboratorActivityGroupDao.upsert(collaboratorActivityGroupEntityList.toTypedArray())
    }

    suspend fun update(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int {
        return collaboratorActivityGroupDao.update(collaboratorActivityGroupEntity)
    }

    suspend fun delete(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int {
        return collaboratorActivityGroupDao.delete(collaboratorActivityGroupEntity)
    }

    suspend fun getAllActivitiesGroup(): List<CollaboratorActivityGroupEntity> {
        return collaboratorActivityGroupDao.getAllActivitiesGroup()
    }
}
