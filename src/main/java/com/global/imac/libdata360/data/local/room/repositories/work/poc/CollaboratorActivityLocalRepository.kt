/*
 * Wraps the collaborator activity DAO for single and bulk writes, update and delete, and deletes
 * and reads by activity id or by an id360 plus a millisecond time range. It also exposes live
 * flows of activities joined with their traceability or local evidence rows. Every method except
 * insertAll hands its arguments to a single DAO call and returns that call's result.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import kotlinx.coroutines.flow.Flow

class CollaboratorActivityLocalRepository(
    private val collaboratorActivityDao: CollaboratorActivityDao
) {
    /**
     * Inserta o actualiza
     */
    suspend fun insert(collaboratorActivityEntity: CollaboratorActivityEntity) {
        // Here the DAO's upsert takes the entity itself, not an array as in the sibling
        // repositories.
        collaboratorActivityDao.upsert(collaboratorActivityEntity)
    }

    /**
     * Inserta o actualizar múltiples
     */
    suspend fun insertAll(collaboratorActivityEntityList: List<CollaboratorActivityEntity>, replace: Boolean = false) {
        // With replace true the list is spread into the DAO's vararg insertReplace in one call;
        // otherwise each entity is upserted on its own, with one DAO call per entity. An empty
        // list does nothing on the false path.
        if (replace) {
            collaboratorActivityDao.insertReplace(*collaboratorActivityEntityList.toTypedArray())
        } else {
            collaboratorActivityEntityList.forEach {
                insert(it)
            }
        }
    }

    suspend fun update(collaboratorActivityEntity: CollaboratorActivityEntity): Int {
        return collaboratorActivityDao.update(collaboratorActivityEntity)
    }

    suspend fun delete(collaboratorActivityEntity: CollaboratorActivityEntity): Int {
        return collaboratorActivityDao.delete(collaboratorActivityEntity)
    }

    suspend fun deleteByRangeDateAndId360(id360: Long, startMillis: Long, endMillis: Long): Int {
        // Named arguments keep id360 and the two millisecond bounds in their places, since all
        // three are Long and any order would compile.
        return collaboratorActivityDao.deleteByRangeDateAndId360(
            id360 = id360,
            startMillis = startMillis,
            endMillis = endMillis
        )
    }

    suspend fun deleteById(activityId: Long): Int {
        return collaboratorActivityDao.deleteById(activityId)
    }

    suspend fun getByActivityId(activityId: Long): CollaboratorActivityEntity? {
        return collaboratorActivityDao.getByActivityId(activityId)
    }

    suspend fun getByIdAndRangeDate(id360: Long, startMillis: Long, endMillis: Long): List<CollaboratorActivityEntity> {
        return collaboratorActivityDao.getByIdAndRangeDate(
            id360 = id360,
            startMillis = startMillis,
            endMillis = endMillis
        )
    }

    fun observerActivitiesAndTraceability(): Flow<List<CollaboratorActivityWithTraceabilityRelation>> {
        return collaboratorActivityDao.observerActivitiesWithTraceability()
    }

    fun observerActivitiesWithEvidencesLocal(): Flow<List<ActivityWithEvidencesLocalRelation>> {
        return collaboratorActivityDao.observerActivitiesWithEvidencesLocal()
    }

    fun observerActivitiesWithEvidencesLocalByRangeDate(
        id360: Long,
        startMillis: Long,
        endMillis: Long
    ): Flow<List<ActivityWithEvidencesLocalRelation>> {
        // The id360 and range are fixed for the life of this flow, so watching a different range
        // needs a new call.
        return collaboratorActivityDao.observerActivitiesWithEvidencesLocalByRangeDate(
            id360 = id360,
            startMillis = startMillis,
            endMillis = endMillis
        )
    }
}
