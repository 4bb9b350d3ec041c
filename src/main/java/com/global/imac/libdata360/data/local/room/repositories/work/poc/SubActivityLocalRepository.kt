/*
 * Thin suspend wrapper over SubActivityDao in which every method forwards straight to one DAO call
 * and returns its result as is. This includes the nullable lookups by subActivityId.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

class SubActivityLocalRepository(private val subActivityDao: SubActivityDao) {

    suspend fun  upsert(subActivityEntity: SubActivityEntity) = subActivityDao.upsert(subActivityEntity)

    /**
     * The spread operator passes the list's elements as separate vararg arguments to the same
     * upsert used for a single entity.
     */
    suspend fun  upsertAll(subActivityEntity: List<SubActivityEntity>) = subActivityDao.upsert(*subActivityEntity.toTypedArray())

    suspend fun  update(subActivityEntity: SubActivityEntity) = subActivityDao.update(subActivityEntity)

    suspend fun  delete(subActivityEntity: SubActivityEntity) = subActivityDao.delete(subActivityEntity)

    suspend fun  getBySubActivityId(subActivityId: Long): SubActivityEntity? =
        subActivityDao.getBySubActivityId(subActivityId)

    /**
     * A null result from the DAO is passed through unchanged to the caller.
     */
    suspend fun  getActivityIdBySubActivityId(subActivityId: Long): Long? =
        subActivityDao.getActivityIdBySubActivityId(subActivityId)
}
