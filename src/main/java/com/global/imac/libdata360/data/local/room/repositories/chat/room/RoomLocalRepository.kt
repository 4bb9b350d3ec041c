package com.global.imac.libdata360.data.local.room.repositories.chat.room

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import kotlinx.coroutines.flow.Flow

/**
 * Chat rooms stored on this device, looked up by the server's room id. Marking a room read or
 * setting its unread count moves its last activity to now.
 */
class RoomLocalRepository(private val roomsDao: RoomsDao) {

    /**
     * Rooms by last activity, newest first; the pager reloads when chat_rooms changes.
     */
    fun getAllRoomsPager(): Flow<PagingData<RoomEntity>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false),
        pagingSourceFactory = { roomsDao.getRoomsPaging() }
    ).flow

    fun observeRoom(serverRoomId: String): Flow<RoomEntity?> = roomsDao.observeRoom(serverRoomId)

    suspend fun getRoom(roomId: String): RoomEntity? = roomsDao.getRoom(roomId)

    /**
     * A room whose server id is already stored is left as it is.
     */
    suspend fun insertRoom(roomEntity: RoomEntity): Boolean = roomsDao.insert(roomEntity) != -1L

    suspend fun insertRoomsReplace(vararg roomEntity: RoomEntity) {
        roomsDao.insertAllReplace(*roomEntity)
    }

    suspend fun updateRoom(room: RoomEntity): Boolean = roomsDao.update(room) > 0

    /**
     * Without lastActivityAt the room keeps its place in the list.
     */
    suspend fun updatePreviewRoom(serverRoomId: String, preview: String, lastActivityAt: Long?): Boolean =
        if (lastActivityAt != null) {
            roomsDao.updatePreviewRoom(serverRoomId, preview, lastActivityAt) > 0
        } else {
            roomsDao.updatePreviewRoom(serverRoomId, preview) > 0
        }

    suspend fun pinnedRoom(serverRoomId: String, pinned: Boolean): Boolean =
        roomsDao.pinnedRoom(serverRoomId, pinned) > 0

    suspend fun archivedRoom(serverRoomId: String, archived: Boolean): Boolean =
        roomsDao.archivedRoom(serverRoomId, archived) > 0

    suspend fun mutedRoom(serverRoomId: String, muted: Boolean): Boolean =
        roomsDao.mutedRoom(serverRoomId, muted) > 0

    suspend fun mutedUntil(serverRoomId: String, mutedUntil: Long): Boolean =
        roomsDao.mutedUntil(serverRoomId, mutedUntil) > 0

    suspend fun markReadRoom(serverRoomId: String): Boolean =
        roomsDao.markReadRoom(serverRoomId, System.currentTimeMillis()) > 0

    suspend fun getUnReadCount(serverRoomId: String): Int = roomsDao.getUnReadCount(serverRoomId)

    /**
     * A new unread count also moves the room's last activity to now.
     */
    suspend fun setUnReadCount(serverRoomId: String, unReadCount: Int): Boolean =
        roomsDao.setUnReadCount(serverRoomId, unReadCount, System.currentTimeMillis()) > 0
}
