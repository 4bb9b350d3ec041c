/*
 * Runs each PropsRoleDao call inside withContext(Dispatchers.IO), so callers can use these suspend
 * functions from the main thread. The read and truncate methods return whatever the DAO returns.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PropRolesLocalRepository(private val propsRoleDao: PropsRoleDao) {


    suspend fun getAllProps() =
            withContext(Dispatchers.IO) {
                propsRoleDao.getAllProps()
            }


    suspend fun getPropsByRoleId(roleId: String) = withContext(Dispatchers.IO) {
        propsRoleDao.getPropsByRoleId(roleId)
    }

    suspend fun updatePropRole(propRoleEntity: PropsRolesEntity) = withContext(Dispatchers.IO) {
        propsRoleDao.updatePropRole(propRoleEntity)
        // Returns the argument itself rather than any DAO result, so callers can keep working with
        // the object they saved.
        propRoleEntity
    }

    suspend fun updateAll(props: List<PropsRolesEntity>) = withContext(Dispatchers.IO) {

        propsRoleDao.updateAll(props)

        props
    }

    suspend fun insert(propRoleEntity: PropsRolesEntity) = withContext(Dispatchers.IO) {
        propsRoleDao.insert(propRoleEntity)
        propRoleEntity
    }

    /**
     * Overloads the single-entity insert by parameter type; the list goes to insertAll in one call
     * and is returned unchanged.
     */
    suspend fun insert(props: List<PropsRolesEntity>) = withContext(Dispatchers.IO) {

        propsRoleDao.insertAll(props)

        props
    }

    suspend fun truncateTable() = withContext(Dispatchers.IO) {
        propsRoleDao.truncateTable()
    }

}
