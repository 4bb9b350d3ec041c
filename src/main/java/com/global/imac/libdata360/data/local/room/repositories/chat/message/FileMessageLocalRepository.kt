/*
 * Wraps the file message DAO so each write runs on the IO dispatcher while callers suspend.
 * Inserts return copies of the given entities carrying the row ids the DAO returned. Most updates
 * report, as a Boolean, whether any row changed, while update hands back its input.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.message

import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileMessageLocalRepository(private val fileMessageDao: FileMessageDao) {

    suspend fun insert(fileMessageEntity: FileMessageEntity) = withContext(Dispatchers.IO) {
        val newIdFile = fileMessageDao.insert(fileMessageEntity)
        // A returned id of -1 means no row was written, so null is returned instead of a copy.
        return@withContext if (newIdFile != -1L) {
            fileMessageEntity.copy(id = newIdFile)
        } else {
            null
        }
    }

    suspend fun updateServerFields(fileMessageEntity: FileMessageEntity) = withContext(Dispatchers.IO) {
        // Rows are matched by messageId, not id, and only the server-supplied fields are written;
        // the result is true when at least one row changed.
        fileMessageDao.updateServerFields(fileMessageEntity.messageId, fileMessageEntity.url, fileMessageEntity.typeFile,
                                          fileMessageEntity.name, fileMessageEntity.size, fileMessageEntity.duration,
                                          fileMessageEntity.extension) > 0
    }

    suspend fun updateStatusDownloadOrUpload(id: Long, uriFileLocal:String?, totalBytes: Long?, currentBytes: Long?, indeterminate:Boolean?, percentage : Int, status : String) = withContext(Dispatchers.IO) {
        // Writes the transfer progress of the row with this id; true if any row changed.
        fileMessageDao.updateStatusDownloadOrUpload(id, uriFileLocal, totalBytes, currentBytes, indeterminate,
                                                    percentage, status) > 0
    }

    suspend fun insertAll(fileMessageEntities: Array<FileMessageEntity>) = withContext(Dispatchers.IO) {
        val newIdFiles = fileMessageDao.insertAll(*fileMessageEntities)
        // Ids are paired with entities by position, so the nth id goes to the nth entity of the
        // array.
        val messagesWithUpdatedId = newIdFiles.mapIndexed { index, newId ->
            fileMessageEntities[index].copy(id = newId)
        }
        return@withContext messagesWithUpdatedId
    }

    suspend fun update(fileMessageEntity: FileMessageEntity) = withContext(Dispatchers.IO) {
        fileMessageDao.update(fileMessageEntity)
        return@withContext fileMessageEntity
    }

    suspend fun updateAll(fileMessageEntities: Array<FileMessageEntity>) = withContext(Dispatchers.IO) {
        return@withContext fileMessageDao.updateAll(*fileMessageEntities) > 0
    }

    suspend fun truncateTable(){
        fileMessageDao.truncateTable()
    }

}
