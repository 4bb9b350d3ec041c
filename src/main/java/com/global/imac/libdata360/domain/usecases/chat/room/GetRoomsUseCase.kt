/*
 * Turns locally stored chat rooms into domain models: a paged list, one room alone, or one room
 * joined with its members and roles. Each method only maps repository flows, so results follow
 * every emission of the local store.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum
import com.global.imac.libdata360.domain.models.chat.toRoomModel
import com.global.imac.libdata360.domain.models.chat.toUserChatModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetRoomsUseCase(
	private val roomLocalRepository: RoomLocalRepository,
	private val roomMembersLocalRepository: RoomMembersLocalRepository
) {
	// Direct rooms without any message are hidden from the list
	fun getAllRoomsPaging(): Flow<PagingData<RoomModel>> {
		// The filter runs on each mapped page; rooms of any other type stay even with no message.
		return roomLocalRepository.getAllRoomsPager()
			.map { it.map { room -> room.toRoomModel() }.filter { it.type != GroupTypeEnum.Direct || !it.lastMessageServerId.isNullOrEmpty() } }
	}

	/**
	 * Emits null while the room is absent.
	 */
	fun getRoomWithoutMembers(serverRoomId: String): Flow<RoomModel?> {
		return roomLocalRepository.observeRoom(serverRoomId)
			.map { it?.toRoomModel() }
	}

	fun getRoomWithMembers(roomId: String): Flow<RoomModel> {
		val roomFlow = roomLocalRepository.observeRoom(roomId)
		val usersFlow = roomMembersLocalRepository.observeUsersWithRole(roomId)
		// Emits only once both flows have emitted, then on each change; a missing room throws
		// IllegalArgumentException to the collector.
		return combine(roomFlow, usersFlow) { room, members ->
			requireNotNull(room) { "Room $roomId doesn't exist" }
			room.toRoomModel(members.map { it.toUserChatModel() })
		}
	}
}
