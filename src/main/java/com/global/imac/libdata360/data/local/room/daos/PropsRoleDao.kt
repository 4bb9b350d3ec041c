package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity

/**
 * Properties of each role (props_roles_table).
 */
@Dao
interface PropsRoleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(propRoleEntity: PropsRolesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(props: List<PropsRolesEntity>): List<Long>

    @Update
    suspend fun updatePropRole(propRoleEntity: PropsRolesEntity): Int

    @Update
    suspend fun updateAll(props: List<PropsRolesEntity>): Int

    @Query("SELECT * FROM props_roles_table")
    suspend fun getAllProps(): List<PropsRolesEntity>

    @Query("SELECT * FROM props_roles_table WHERE role_id =:roleId LIKE 1")
    suspend fun getPropsByRoleId(roleId: String): PropsRolesEntity?

    @Query("DELETE FROM props_roles_table")
    suspend fun truncateTable(): Int
}
