package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity

/**
 * Files attached to chat messages (file_message); a file whose url is already stored is skipped.
 */
@Dao
interface FileMessageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(fileMessageEntity: FileMessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg fileMessageEntity: FileMessageEntity): List<Long>

    @Update
    suspend fun update(fileMessageEntity: FileMessageEntity): Int

    @Update
    suspend fun updateAll(vararg fileMessageEntity: FileMessageEntity): Int

    @Query("DELETE FROM file_message")
    suspend fun truncateTable(): Int

    @Query("UPDATE file_message SET typeFile = :typeFile, name = :name, size = :size, duration = :duration, extension = :extension, url = :url WHERE message_id = :messageId AND url = :url")
    suspend fun updateServerFields(messageId: Long, url: String, typeFile: String, name: String?, size: Long?, duration: Long?, extension: String?): Int

    @Query("UPDATE file_message SET uriFileLocal = :uriFileLocal, total_bytes = :totalBytes, current_bytes = :currentBytes, indeterminate = :indeterminate, percentage = :percentage, status = :status, size = :totalBytes WHERE id = :id")
    suspend fun updateStatusDownloadOrUpload(id: Long, uriFileLocal: String?, totalBytes: Long?, currentBytes: Long?, indeterminate: Boolean?, percentage: Int, status: String): Int
}
