package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity

/**
 * The profile of the user in the video service (video_user_profile).
 */
@Dao
interface VideoUserProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoUserProfileEntity: VideoUserProfileEntity): Long

    @Update
    suspend fun update(videoUserProfileEntity: VideoUserProfileEntity): Int

    @Query("SELECT * FROM video_user_profile LIMIT 1")
    suspend fun getVideoProfile(): VideoUserProfileEntity?
}
