package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity

/**
 * Roles of the user (roles_table); several roles may share a localRolTypeId, such as the unknown type.
 */
@Dao
interface RolesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(roleEntity: RolesEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(roleEntity: RolesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(roles: List<RolesEntity>)

    @Update
    suspend fun updateRole(roleEntity: RolesEntity): Int

    @Update
    suspend fun updateRole(roleEntityList: List<RolesEntity>): Int

    @Query("SELECT * FROM roles_table")
    suspend fun getAllRoles(): List<RolesEntity>

    @Query("SELECT * FROM roles_table WHERE id =:roleId")
    suspend fun getRoleById(roleId: String): RolesEntity?

    @Query("SELECT * FROM roles_table WHERE local_rol_type_id =:localRoleTypeId")
    suspend fun getRoleByLocalRoleTypeId(localRoleTypeId: String): RolesEntity?

    @Query("DELETE FROM roles_table")
    suspend fun truncateTable(): Int
}
