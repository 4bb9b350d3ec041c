/*
 * Wraps the activity traceability DAO for writing rows, reading one by id, and reading all rows or
 * one activity's rows as a live list or as paged data. Most methods pass straight through to the
 * DAO. The list insert chooses between one bulk call and per-row upserts, and the two paging
 * methods build a Pager over DAO paging sources.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import kotlinx.coroutines.flow.Flow

class ActivityTraceabilityLocalRepository(
    private val activityTraceabilityDao: ActivityTraceabilityDao
) {
    /**
     * Inserta o actualiza
     */
    suspend fun insert(activityTraceabilityEntity: ActivityTraceabilityEntity) {
        activityTraceabilityDao.upsert(arrayOf(activityTraceabilityEntity))
    }

    /**
     * Inserta o actualizar múltiples
     */
    suspend fun insert(activityTraceabilityEntityList: List<ActivityTraceabilityEntity>, replace: Boolean = false) {
        // With replace true the whole list goes to the DAO in one call; otherwise each entity goes
        // through the single insert above, so 5 entities make 5 separate upsert calls.
        if (replace) {
            activityTraceabilityDao.insertAllReplace(activityTraceabilityEntityList.toTypedArray())
        } else {
            activityTraceabilityEntityList.forEach {
                insert(it)
            }
        }
    }

    suspend fun update(activityTraceabilityEntity: ActivityTraceabilityEntity): Int {
        return activityTraceabilityDao.update(activityTraceabilityEntity)
    }

    suspend fun delete(activityTraceabilityEntity: ActivityTraceabilityEntity): Int {
        return activityTraceabilityDao.delete(activityTraceabilityEntity)
    }

    suspend fun getById(id: Long): ActivityTraceabilityEntity? {
        return activityTraceabilityDao.getById(id)
    }

    fun observerAll(): Flow<List<ActivityTraceabilityEntity>> {
        return activityTraceabilityDao.observerAll()
    }

    fun pagingAll(): Flow<PagingData<ActivityTraceabilityEntity>> {
        // The first load brings 30 rows and each later load 20, and the next load starts once the
        // reader is within 8 rows of the loaded end, for example at row 22 of the first 30.
        val pagingConfig = PagingConfig(
            pageSize = 20,              // Cargar 20 items cada vez
            prefetchDistance = 8,       // Precargar cuando quedan 8 items
            enablePlaceholders = false,
            initialLoadSize = 30        // Carga inicial: 30 items
        )

        // Pager calls this factory again whenever it needs a new paging source, so each refresh
        // gets a fresh source from the DAO.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { activityTraceabilityDao.pagingAll() }
        ).flow
    }

    fun observerByActivityId(activityId: Long): Flow<List<ActivityTraceabilityEntity>> {
        return activityTraceabilityDao.observerByActivityId(activityId)
    }

    fun pagingByActivityId(activityId: Long): Flow<PagingData<ActivityTraceabilityEntity>> {
        val pagingConfig = PagingConfig(
            pageSize = 20,              // Cargar 20 items cada vez
            prefetchDistance = 8,       // Precargar cuando quedan 8 items
            enablePlaceholders = false,
            initialLoadSize = 30        // Carga inicial: 30 items
        )

        // The activity id is captured in the lambda, so every new paging source filters by the
        // same activity.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { activityTraceabilityDao.pagingByActivityId(activityId) }
        ).flow
    }
}
