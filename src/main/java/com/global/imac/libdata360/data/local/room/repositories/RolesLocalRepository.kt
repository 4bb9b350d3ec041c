/*
 * Wraps the roles DAO so that every read and write runs inside withContext(Dispatchers.IO), so
 * callers can use it from any coroutine context. The write methods return the objects they were
 * given and drop whatever the DAO call returns.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RolesLocalRepository(private val rolesDao: RolesDao) {

    suspend fun getAllRoles(): List<RolesEntity> {
        return withContext(Dispatchers.IO) {
            rolesDao.getAllRoles()
        }
    }

    suspend fun getRoleById(roleId: String): RolesEntity? {
        return withContext(Dispatchers.IO) {
            rolesDao.getRoleById(roleId)
        }
    }

    /**
     * Queries by the enum's roleId value rather than by the enum itself.
     */
    suspend fun getRoleByLocalRoleTypeId(roleTypeEnum: RoleTypeEnum): RolesEntity? {
        return withContext(Dispatchers.IO) {
            rolesDao.getRoleByLocalRoleTypeId(roleTypeEnum.roleId)
        }
    }

    suspend fun updateRole(roleEntity: RolesEntity): RolesEntity {
        return withContext(Dispatchers.IO) {
            rolesDao.updateRole(roleEntity)
            roleEntity
        }
    }

    /**
     * The replace flag only chooses between the DAO's insertReplace and insertIgnore. The same
     * entity comes back in either case.
     */
    suspend fun insert(roleEntity: RolesEntity, replace: Boolean = false): RolesEntity {
        return withContext(Dispatchers.IO) {
            if (replace) {
                rolesDao.insertReplace(roleEntity)
            } else {
                rolesDao.insertIgnore(roleEntity)
            }
            roleEntity
        }
    }

    /**
     * This list overload hands back the input list as it was passed.
     */
    suspend fun updateRole(roleEntityList: List<RolesEntity>): List<RolesEntity> {
        return withContext(Dispatchers.IO) {
            rolesDao.updateRole(roleEntityList)
            roleEntityList
        }
    }

    suspend fun insert(roles: List<RolesEntity>): List<RolesEntity> {
        return withContext(Dispatchers.IO) {
            rolesDao.insert(roles)
            roles
        }
    }

    /**
     * Passes on the DAO's Int result unchanged.
     */
    suspend fun truncateTable(): Int {
        return withContext(Dispatchers.IO) {
            rolesDao.truncateTable()
        }
    }

}
