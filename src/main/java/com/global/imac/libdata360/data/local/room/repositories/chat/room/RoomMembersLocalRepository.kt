package com.global.imac.libdata360.data.local.room.repositories.chat.room

import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow
import kotlinx.coroutines.flow.Flow

class RoomMembersLocalRepository(private val roomMembersDao: RoomMembersDao) {

    fun observerRoom(roomId: String): Flow<List<RoomMembersEntity>> = roomMembersDao.observerRoom(roomId)

    suspend fun insert(roomMembersEntity: RoomMembersEntity) {
        roomMembersDao.insert(roomMembersEntity)
    }

    suspend fun upsert(roomMembersEntity: RoomMembersEntity) {

        // Any row id other than -1 means the insert stored the member, so the call ends there and
        // no update runs.
        val result = roomMembersDao.insert(roomMembersEntity)
        // -1 indica que el miembro ya existía; en ese caso se actualiza su rol.
        if (result != -1L) return

        // Only the role is rewritten for an existing member; other fields of the entity are not
        // stored, and a false result is ignored.
        updateRole(roomMembersEntity.roomServerId, roomMembersEntity.userId, roomMembersEntity.role)
    }

    suspend fun getMember(roomId: String, userId: String): RoomMembersEntity? {
        return roomMembersDao.getMember(roomId, userId)
    }

    suspend fun insertAll(roomMembersEntity: List<RoomMembersEntity>) {
        roomMembersDao.insertAll(roomMembersEntity.toTypedArray())
    }

    /**
     * Actualiza el rol de un miembro existente por [roomServerId] y [userId].
     * @return true si se actualizó al menos una fila.
     */
    suspend fun updateRole(roomServerId: String, userId: String, role: String): Boolean {
        // No matching row gives false rather than an error.
        return roomMembersDao.updateRole(roomServerId, userId, role) > 0
    }
    /**
     * Elimina un miembro por room e id.
     */
    suspend fun remove(roomServerId: String, userId: String): Int {
        return roomMembersDao.remove(roomServerId, userId)
    }

    /**
     * Limpia todos los miembros de una sala.
     */
    suspend fun clearRoom(roomServerId: String): Int  =  roomMembersDao.clearRoom(roomServerId)

    fun observeUsersWithRole(roomId: String): Flow<List<UserWithRoleRow>> = roomMembersDao.observeUsersWithRole(roomId)
}
