package com.global.imac.libdata360.data.local.room.entitites.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only userId, userType and both camera counts are required; every other field may be null.
 * One row per userId, the primary key.
 */
@Entity(tableName = "video_user_profile")
data class VideoUserProfileEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: Long,
    @ColumnInfo(name = "user_type")
    val userType: Int,
    @ColumnInfo(name = "email_token")
    val emailToken: String?,
    @ColumnInfo(name = "password_token")
    val passwordToken: String?,
    val company: String?,
    @ColumnInfo(name = "income_status")
    val incomeStatus: Boolean?,
    @ColumnInfo(name = "current_cameras_count")
    val currentCamerasCount: Int,
    @ColumnInfo(name = "new_cameras_count")
    val newCamerasCount: Int,
    val status: Int?,
    @ColumnInfo(name = "url_base_instance")
    val urlBaseInstance: String?,
)
