/*
 * Reads and writes traceability evidence rows through one DAO. The truncateInsert overloads clear
 * the table before inserting, so afterwards it holds only the given rows, while the insert
 * overloads upsert alongside existing rows. The observer methods return Flows that re-emit as the
 * table changes. pagingAll wraps the DAO's paging source in a Pager for paged loading.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import kotlinx.coroutines.flow.Flow

class ActivityTraceabilityEvidenceLocalRepository(private val activityTraceabilityEvidenceDao: ActivityTraceabilityEvidenceDao) {

    suspend fun truncateInsert(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity) {
        // The clear and the insert are two separate DAO calls. If insertAll throws, this method
        // does not bring back the rows that were cleared.
        activityTraceabilityEvidenceDao.truncate()
        activityTraceabilityEvidenceDao.insertAll(arrayOf(activityTraceabilityEvidenceEntity))
    }

    suspend fun truncateInsert(activityTraceabilityEvidenceEntityList: List<ActivityTraceabilityEvidenceEntity>) {
        // An empty list leaves the table empty.
        activityTraceabilityEvidenceDao.truncate()
        activityTraceabilityEvidenceDao.insertAll(activityTraceabilityEvidenceEntityList.toTypedArray())
    }

    suspend fun insert(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity) {
        // The upsert replaces a row that already exists instead of failing on it.
        activityTraceabilityEvidenceDao.upsert(arrayOf(activityTraceabilityEvidenceEntity))
    }

    suspend fun insert(activityTraceabilityEvidenceEntityList: List<ActivityTraceabilityEvidenceEntity>) {
        activityTraceabilityEvidenceDao.upsert(activityTraceabilityEvidenceEntityList.toTypedArray())
    }

    suspend fun update(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int {
        return activityTraceabilityEvidenceDao.update(activityTraceabilityEvidenceEntity)
    }

    suspend fun delete(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int {
        return activityTraceabilityEvidenceDao.delete(activityTraceabilityEvidenceEntity)
    }

    suspend fun getAll(): List<ActivityTraceabilityEvidenceEntity> {
        return activityTraceabilityEvidenceDao.getAll()
    }

    suspend fun truncate(): Int {
        return activityTraceabilityEvidenceDao.truncate()
    }

    fun observerAll(): Flow<List<ActivityTraceabilityEvidenceEntity>> {
        return activityTraceabilityEvidenceDao.observerAll()
    }

    fun pagingAll(): Flow<PagingData<ActivityTraceabilityEvidenceEntity>> {
        // Pager calls this lambda to get a fresh PagingSource each time the previous one is
        // invalidated, because a PagingSource cannot be reused.
        val pagingSourceFactory = { activityTraceabilityEvidenceDao.pagingAll() }

        // The first load takes 30 items, and later loads take 20 each. With no placeholders, the
        // list holds only the items already loaded. A new load starts once the user is within 8
        // items of the loaded edge. For example, after the first 30 items, reaching item 22 loads
        // items 30 to 49.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 8,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * Emits the rows for one traceability id, and emits again whenever the table changes.
     */
    fun observerByTraceabilityId(traceabilityId: Long): Flow<List<ActivityTraceabilityEvidenceEntity>> {
        return activityTraceabilityEvidenceDao.observerByTraceabilityId(traceabilityId)
    }
}
