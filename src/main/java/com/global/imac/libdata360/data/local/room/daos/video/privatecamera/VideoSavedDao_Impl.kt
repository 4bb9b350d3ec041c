/*
 * Stores, changes, reads, watches and deletes rows of the `videos_saved` table, mapping each row
 * to a `VideoSavedEntity` with five columns. Inserts and updates go through two adapters built
 * once in `init`, which hold the SQL and bind entity fields to numbered placeholders. Each query
 * method prepares its statement on the connection Room hands it, binds the camera id and any time
 * bounds, finds column indexes by name, builds entities row by row, and closes the statement in
 * `finally`. Suspend methods run through `performSuspending`, with writes in a transaction and
 * reads read-only. The two observer methods wrap the same kind of query in `createFlow`, which
 * re-runs it when `videos_saved` changes.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName"])
public class VideoSavedDao_Impl(
    __db: RoomDatabase,
) : VideoSavedDao {
    /**
     * The single database that every method runs its SQL on and that the Flows watch for table
     * changes.
     */
    private val __db: RoomDatabase

    /**
     * Built in `init`; INSERT OR ABORT makes a row that breaks a table constraint fail its
     * statement with an error instead of replacing or skipping it.
     */
    private val __insertAdapterOfVideoSavedEntity: EntityInsertAdapter<VideoSavedEntity>

    /**
     * Writes every column of an entity onto the row whose `local_id` matches; built in `init` next
     * to the insert adapter.
     */
    private val __updateAdapterOfVideoSavedEntity: EntityDeleteOrUpdateAdapter<VideoSavedEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfVideoSavedEntity = object : EntityInsertAdapter<VideoSavedEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `videos_saved` (`local_id`,`saved_id`,`camera_id`,`create_at`,`video_url`) VALUES (?,?,?,?,?)"

            // Placeholder numbers 1 to 5 follow the column list in the INSERT text, so adding or
            // reordering a column means changing both together.
            protected override fun bind(statement: SQLiteStatement, entity: VideoSavedEntity) {
                statement.bindText(1, entity.localId)
                statement.bindLong(2, entity.savedId)
                statement.bindLong(3, entity.cameraId)
                statement.bindLong(4, entity.createAt)
                statement.bindText(5, entity.videoUrl)
            }
        }
        this.__updateAdapterOfVideoSavedEntity = object : EntityDeleteOrUpdateAdapter<VideoSavedEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `videos_saved` SET `local_id` = ?,`saved_id` = ?,`camera_id` = ?,`create_at` = ?,`video_url` = ? WHERE `local_id` = ?"

            // Binds the five SET values in column order, then the WHERE value; because `local_id`
            // is set to the same value it is matched on, an update never moves a row to a new id.
            protected override fun bind(statement: SQLiteStatement, entity: VideoSavedEntity) {
                statement.bindText(1, entity.localId)
                statement.bindLong(2, entity.savedId)
                statement.bindLong(3, entity.cameraId)
                statement.bindLong(4, entity.createAt)
                statement.bindText(5, entity.videoUrl)
                // Primary key for the WHERE clause
                statement.bindText(6, entity.localId)
            }
        }
    }

    /**
     * Inserts every entity in one write transaction and returns the new row ids in array order; if
     * one insert aborts, the exception leaves the transaction and the earlier rows in this call
     * are rolled back.
     */
    public override suspend fun insert(videoSavedEntity: Array<VideoSavedEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        val _result: List<Long> = __insertAdapterOfVideoSavedEntity.insertAndReturnIdsList(_connection, videoSavedEntity)
        _result
    }

    /**
     * Returns the number of rows the UPDATE changed, so 0 means no row had the entity's `localId`
     * and nothing was written.
     */
    public override suspend fun update(videoSavedEntity: VideoSavedEntity): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        // `handle` returns that statement's changed-row count, which is added to the starting 0.
        _result + __updateAdapterOfVideoSavedEntity.handle(_connection, videoSavedEntity)
    }

    /**
     * Returns one row for the camera or null; with LIMIT 1 and no ORDER BY, when several rows
     * share the camera id, SQL does not fix which of them comes back.
     */
    public override suspend fun getByIdCamera(cameraId: Long): VideoSavedEntity? {
        val _sql: String = """
            |
            |        SELECT * FROM videos_saved
            |        WHERE camera_id = ?
            |        LIMIT  1
            |    
            """.trimMargin()
        // Runs read-only and outside a transaction, since nothing is written.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            try {
                _stmt.bindLong(_argIndex, cameraId)
                // Indexes are looked up by name rather than assumed from `SELECT *` order, and
                // each lookup throws if the column is missing from the result.
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
                val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
                val _result: VideoSavedEntity?
                if (_stmt.step()) {
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                    val _tmpSavedId: Long
                    _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
                    val _tmpCameraId: Long
                    _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
                    val _tmpCreateAt: Long
                    _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
                    val _tmpVideoUrl: String
                    _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
                    _result = VideoSavedEntity(
                        localId = _tmpLocalId,
                        savedId = _tmpSavedId,
                        cameraId = _tmpCameraId,
                        createAt = _tmpCreateAt,
                        videoUrl = _tmpVideoUrl,
                    )
                } else {
                    // No row for this camera id gives null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                // Closing in `finally` frees the statement even when binding or row mapping
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Emits the full list of rows for the camera, in no fixed order, and emits again after each
     * write to `videos_saved`, including writes for other cameras; with no matching rows the list
     * is empty.
     */
    public override fun observerByCameraId(cameraId: Long): Flow<List<VideoSavedEntity>> {
        val _sql: String = """
            |
            |        SELECT * FROM videos_saved
            |        WHERE camera_id = ?
            |    
            """.trimMargin()
        // The table name array tells Room which table's changes re-run the query; the `false` runs
        // each query without a wrapping transaction.
        return createFlow(__db, false, arrayOf("videos_saved")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            try {
                _stmt.bindLong(_argIndex, cameraId)
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
                val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
                val _result: MutableList<VideoSavedEntity> = mutableListOf()
                // Loops until `step` reports no more rows, adding one entity per row, so the
                // result keeps the order SQLite returns.
                while (_stmt.step()) {
                    val _item: VideoSavedEntity
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                    val _tmpSavedId: Long
                    _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
                    val _tmpCameraId: Long
                    _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
                    val _tmpCreateAt: Long
                    _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
                    val _tmpVideoUrl: String
                    _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
                    _item = VideoSavedEntity(
                        localId = _tmpLocalId,
                        savedId = _tmpSavedId,
                        cameraId = _tmpCameraId,
                        createAt = _tmpCreateAt,
                        videoUrl = _tmpVideoUrl,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Watches one camera's rows whose `create_at` lies in the half-open range [startMillis,
     * endMillis), oldest first; with start 1000 and end 2000, rows at 1000 and 1999 match but 2000
     * does not, so back-to-back windows never share a row.
     */
    public override fun observerByCameraIdAndBetweenDate(
        cameraId: Long,
        startMillis: Long,
        endMillis: Long,
    ): Flow<List<VideoSavedEntity>> {
        val _sql: String = """
            |
            |    SELECT * FROM videos_saved
            |    WHERE camera_id = ?
            |      AND create_at >= ?
            |      AND create_at < ?
            |    ORDER BY create_at ASC
            |
            """.trimMargin()
        return createFlow(__db, false, arrayOf("videos_saved")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // `_argIndex` steps 1, 2, 3 in the order the `?` marks appear: camera id, lower bound,
            // upper bound.
            var _argIndex: Int = 1
            try {
                _stmt.bindLong(_argIndex, cameraId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startMillis)
                _argIndex = 3
                // If `endMillis` is not above `startMillis`, no `create_at` can meet both bounds
                // and the list is empty.
                _stmt.bindLong(_argIndex, endMillis)
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
                val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
                val _result: MutableList<VideoSavedEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: VideoSavedEntity
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                    val _tmpSavedId: Long
                    _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
                    val _tmpCameraId: Long
                    _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
                    val _tmpCreateAt: Long
                    _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
                    val _tmpVideoUrl: String
                    _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
                    _item = VideoSavedEntity(
                        localId = _tmpLocalId,
                        savedId = _tmpSavedId,
                        cameraId = _tmpCameraId,
                        createAt = _tmpCreateAt,
                        videoUrl = _tmpVideoUrl,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * One-shot read of the same camera and half-open time range as the observer above, returning
     * oldest first and an empty list when nothing matches.
     */
    public override suspend fun getByCameraIdAndBetweenDate(
        cameraId: Long,
        startMillis: Long,
        endMillis: Long,
    ): List<VideoSavedEntity> {
        val _sql: String = """
            |
            |    SELECT * FROM videos_saved
            |    WHERE camera_id = ?
            |      AND create_at >= ?
            |      AND create_at < ?
            |    ORDER BY create_at ASC
            |
            """.trimMargin()
        // Read-only and outside a transaction, like the other one-shot query.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            try {
                _stmt.bindLong(_argIndex, cameraId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startMillis)
                _argIndex = 3
                _stmt.bindLong(_argIndex, endMillis)
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
                val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
                val _result: MutableList<VideoSavedEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: VideoSavedEntity
                    val _tmpLocalId: String
                    _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
                    val _tmpSavedId: Long
                    _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
                    val _tmpCameraId: Long
                    _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
                    val _tmpCreateAt: Long
                    _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
                    val _tmpVideoUrl: String
                    _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
                    _item = VideoSavedEntity(
                        localId = _tmpLocalId,
                        savedId = _tmpSavedId,
                        cameraId = _tmpCameraId,
                        createAt = _tmpCreateAt,
                        videoUrl = _tmpVideoUrl,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row for the camera in a write transaction and returns how many rows were
     * removed, 0 when the camera had none.
     */
    public override suspend fun deletedByCameraId(cameraId: Long): Int {
        val _sql: String = "DELETE FROM videos_saved WHERE camera_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            try {
                _stmt.bindLong(_argIndex, cameraId)
                // A DELETE yields no result rows, so one `step` runs it to completion and its
                // return value is not needed.
                _stmt.step()
                // Reads the connection's changed-row count right after the DELETE on the same
                // connection, so the count belongs to this statement.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes all rows from `videos_saved` in one write transaction and returns how many were
     * deleted; open observers then re-run and emit empty lists.
     */
    public override suspend fun truncateTable(): Int {
        val _sql: String = "DELETE FROM videos_saved"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because every column is bound and read directly as text or a long, so no type
         * converters are involved.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
