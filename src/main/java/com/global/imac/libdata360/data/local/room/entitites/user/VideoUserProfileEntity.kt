package com.global.imac.libdata360.data.local.room.entitites.user

/**
 * Only userId, userType and both camera counts are required; every other field may be null.
 */
data class VideoUserProfileEntity(
    val userId: Long,
    val userType: Int,
    val emailToken: String?,
    val passwordToken: String?,
    val company: String?,
    val incomeStatus: Boolean?,
    val currentCamerasCount: Int,
    val newCamerasCount: Int,
    val status: Int?,
    val urlBaseInstance: String?,
)
