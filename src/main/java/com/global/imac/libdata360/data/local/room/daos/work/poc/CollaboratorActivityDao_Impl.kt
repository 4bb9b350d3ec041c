/*
 * Stores and reads rows of the collaborator_activity table through Room's SQLiteConnection API,
 * and assembles them with their sub-activities, local evidences, traceability records and
 * traceability evidences. Writes go through entity adapters or hand-bound DELETE statements inside
 * a write transaction opened by performSuspending, while one-shot reads use a read-only
 * connection. The observe methods wrap the same reads in createFlow, so they run again whenever
 * one of their listed tables changes. Relation reads step the parent query twice on one statement:
 * the first pass gathers activity ids into LongSparseArray buckets, private fetch helpers fill
 * those buckets with batched IN queries, and the second pass builds the result objects.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityTraceabilityWithEvidencesRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation

import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements CollaboratorActivityDao over one RoomDatabase. Each query method prepares its own
 * statement and closes it in a finally block, so apart from the four adapters built once in init
 * the class keeps no state between calls. NAME_SHADOWING is suppressed because the constructor
 * parameter and the property share the name __db, which the init block relies on when it assigns
 * one to the other.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class CollaboratorActivityDao_Impl(
  __db: RoomDatabase,
) : CollaboratorActivityDao {
  /**
   * Database that every operation runs against; reads and writes get their connection from it
   * through performSuspending or createFlow, which also decide whether a transaction wraps the
   * work.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter built on INSERT OR REPLACE, so inserting an entity whose key collides with a
   * stored row removes that row and writes the new one instead of failing with a constraint error.
   */
  private val __insertAdapterOfCollaboratorActivityEntity:
      EntityInsertAdapter<CollaboratorActivityEntity>

  /**
   * Delete adapter keyed only on id; the other fields of the passed entity play no part in
   * choosing the row.
   */
  private val __deleteAdapterOfCollaboratorActivityEntity:
      EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>

  /**
   * Update adapter that rewrites all sixteen columns of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfCollaboratorActivityEntity:
      EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>

  /**
   * Upsert adapter that pairs a plain INSERT with a plain UPDATE; the two halves are built at the
   * end of init.
   */
  private val __upsertAdapterOfCollaboratorActivityEntity:
      EntityUpsertAdapter<CollaboratorActivityEntity>

  /**
   * Builds the adapters once per instance. They hold only SQL text and binding logic, so the same
   * adapter objects serve every call and carry no per-call state.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCollaboratorActivityEntity = object : EntityInsertAdapter<CollaboratorActivityEntity>() {
      // The order of this column list fixes the placeholder numbers used by bind below:
      // placeholder 1 is id, 4 is gestion and 16 is date_start_activity_millis. Reordering either
      // the list or the bind calls without the other writes values into the wrong columns without
      // any error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `collaborator_activity` (`id`,`group_activity_id`,`id360`,`gestion`,`activity_type_id`,`assignment_origin_id`,`assignment_origin`,`minutes`,`activity_type`,`state_id`,`state`,`attention_time_seconds`,`priority`,`origin_priority`,`state_date_time_millis`,`date_start_activity_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity field by field in the same order as the column list. Int fields are
      // widened with toLong because integers are bound as 64-bit values, and the three String
      // fields go through bindText because the entity types them as non-null.
      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        // SQLite has no boolean type, so gestion is stored as 1 for true and 0 for false; the read
        // paths turn any non-zero value back into true.
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
      }
    }
    this.__deleteAdapterOfCollaboratorActivityEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>() {
      // Matches on id alone, so deleting with an outdated copy of the entity still removes the
      // current row that has the same id.
      protected override fun createQuery(): String = "DELETE FROM `collaborator_activity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfCollaboratorActivityEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>() {
      // UPDATE OR ABORT: if the new values break a constraint, the statement is undone and an
      // exception reaches the caller instead of a count. The id appears both as a SET value and as
      // the WHERE key, so it is bound twice and the row keeps its id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `collaborator_activity` SET `id` = ?,`group_activity_id` = ?,`id360` = ?,`gestion` = ?,`activity_type_id` = ?,`assignment_origin_id` = ?,`assignment_origin` = ?,`minutes` = ?,`activity_type` = ?,`state_id` = ?,`state` = ?,`attention_time_seconds` = ?,`priority` = ?,`origin_priority` = ?,`state_date_time_millis` = ?,`date_start_activity_millis` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
        // Placeholder 17 is the WHERE key. When no stored row has this id, the update matches
        // nothing and handle reports 0 changed rows.
        statement.bindLong(17, entity.id)
      }
    }
    // The upsert adapter tries the insert first and falls back to the update on a conflict.
    this.__upsertAdapterOfCollaboratorActivityEntity = EntityUpsertAdapter<CollaboratorActivityEntity>(object : EntityInsertAdapter<CollaboratorActivityEntity>() {
      // A plain INSERT with no conflict clause, unlike the insert adapter above, so a duplicate
      // key raises a constraint error. That error is what lets the upsert adapter notice the
      // existing row and run the update half instead.
      protected override fun createQuery(): String =
          "INSERT INTO `collaborator_activity` (`id`,`group_activity_id`,`id360`,`gestion`,`activity_type_id`,`assignment_origin_id`,`assignment_origin`,`minutes`,`activity_type`,`state_id`,`state`,`attention_time_seconds`,`priority`,`origin_priority`,`state_date_time_millis`,`date_start_activity_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
      }
    }, object : EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>() {
      // Fallback UPDATE keyed on id through placeholder 17. It is reached only for entities whose
      // insert hit a unique-key conflict, and it changes the existing row in place rather than
      // deleting and re-inserting it.
      protected override fun createQuery(): String =
          "UPDATE `collaborator_activity` SET `id` = ?,`group_activity_id` = ?,`id360` = ?,`gestion` = ?,`activity_type_id` = ?,`assignment_origin_id` = ?,`assignment_origin` = ?,`minutes` = ?,`activity_type` = ?,`state_id` = ?,`state` = ?,`attention_time_seconds` = ?,`priority` = ?,`origin_priority` = ?,`state_date_time_millis` = ?,`date_start_activity_millis` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
        statement.bindLong(17, entity.id)
      }
    })
  }

  /**
   * Writes every given entity inside one write transaction, since performSuspending gets read-only
   * false and transaction true. If one insert throws, the transaction rolls back and none of the
   * rows from this call remain. An empty vararg opens the transaction and writes nothing.
   */
  public override suspend fun insertReplace(vararg collaboratorActivityEntity: CollaboratorActivityEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCollaboratorActivityEntity.insert(_connection, collaboratorActivityEntity)
    }
  }

  /**
   * Returns the number of rows removed: 1 when a row with the entity's id existed and 0 otherwise.
   * _result starts at 0 and adds the count that handle reports for the single entity.
   */
  public override suspend fun delete(collaboratorActivityEntity: CollaboratorActivityEntity): Int = performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __deleteAdapterOfCollaboratorActivityEntity.handle(_connection, collaboratorActivityEntity)
      _result
  }

  /**
   * Returns the number of rows changed by the id-keyed update, which is 0 when no row has that id.
   * A constraint failure under UPDATE OR ABORT throws instead of returning a count.
   */
  public override suspend fun update(collaboratorActivityEntity: CollaboratorActivityEntity): Int = performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfCollaboratorActivityEntity.handle(_connection, collaboratorActivityEntity)
      _result
  }

  /**
   * Inserts each entity, or updates the stored row when its key already exists, all in one write
   * transaction. Unlike insertReplace, an existing row is updated in place rather than deleted and
   * written again.
   */
  public override suspend fun upsert(vararg collaboratorActivityEntity: CollaboratorActivityEntity) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfCollaboratorActivityEntity.upsert(_connection, collaboratorActivityEntity)
    }
  }

  /**
   * Returns the activities of one id360 whose start time lies in the half-open range [startMillis,
   * endMillis). For example, startMillis 1000 and endMillis 2000 match rows starting at 1000 or
   * 1999 but not at 2000, so back-to-back ranges never return the same row twice. The query has no
   * ORDER BY, so the list order is whatever SQLite returns.
   */
  public override suspend fun getByIdAndRangeDate(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): List<CollaboratorActivityEntity> {
    val _sql: String = """
        |
        |       SELECT * FROM collaborator_activity
        |       WHERE date_start_activity_millis >= ?
        |       AND date_start_activity_millis < ?
        |       AND id360 = ?
        |    
        """.trimMargin()
    // Runs on a read-only connection without a transaction (true, false), which is enough for a
    // single SELECT with no follow-up queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bindings follow the placeholder order of this SQL, which is start, end and then id360.
        // That differs from the order of the method parameters, so the two must not be lined up by
        // position.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id360)
        // Column positions are looked up by name because the query uses SELECT *.
        // getColumnIndexOrThrow fails at once if the table lacks one of the columns the entity
        // needs, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        // step moves to the next row and returns false after the last one, so a range with no
        // matches yields an empty list rather than null.
        val _result: MutableList<CollaboratorActivityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          // gestion is read as an integer and mapped with != 0, so 1 gives true, 0 gives false,
          // and any other non-zero value also gives true.
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          // Int fields are read as Long and narrowed with toInt, which keeps the low 32 bits.
          // Values written from the entity's Int fields therefore come back unchanged.
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          // Constructor arguments are positional, so they must follow the entity's declared
          // parameter order. Swapping two fields of the same type, such as priority and
          // origin_priority, would compile and silently mix the values.
          _item = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when reading a row throws, so a failed query does not leave
        // a prepared statement open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one activity by id and returns null when no row matches. Only the first row returned
   * is read, so the method never loops over further rows.
   */
  public override suspend fun getByActivityId(activityId: Long): CollaboratorActivityEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM collaborator_activity
        |        WHERE id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        // Single-row form: one step decides between building the entity and returning null.
        val _result: CollaboratorActivityEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _result = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full activity list with the newest start first, and emits again whenever
   * collaborator_activity changes. Ties on date_start_activity_millis are broken by id descending,
   * so two activities starting at the same millisecond keep the same order between emissions.
   */
  public override fun observerOnlyActivities(): Flow<List<CollaboratorActivityEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM collaborator_activity
        |        ORDER BY date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // createFlow runs the block again each time the listed table is invalidated. The false
    // argument runs the query without a wrapping transaction, since it reads only one table.
    return createFlow(__db, false, arrayOf("collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        // Flat list with no relations, so a single pass over the rows is enough and no id buckets
        // are needed.
        val _result: MutableList<CollaboratorActivityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _item = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every activity with its sub-activities, each carrying its local evidences, and its
   * traceability records, each carrying their evidences. Activities are ordered by priority
   * ascending, then newest start, then highest id.
   */
  public override fun observerActivitiesWithTraceability(): Flow<List<CollaboratorActivityWithTraceabilityRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // All five tables that this method and its helpers read are listed, so a change to any child
    // table, such as a new traceability evidence, also triggers a new emission. The true argument
    // runs the parent query and every child query in one transaction, so they all see the same
    // data.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local", "sub_activities",
        "activity_traceability_evidence", "activity_traceability", "collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        // One bucket map per relation, keyed by activity id. The fetch helpers append children
        // into these lists, and the second pass hands each list to its activity.
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> =
            LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        val _collectionTraceability: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>()
        // First pass: only the id column is read, to register an empty bucket for every activity
        // returned. Activities with no children therefore end up with an empty list instead of a
        // missing entry.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // The containsKey check keeps a bucket already created for the same id instead of
          // replacing it with a fresh list.
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceability.containsKey(_tmpKey_1)) {
            _collectionTraceability.put(_tmpKey_1, mutableListOf())
          }
        }
        // reset rewinds the statement so the same SELECT can be stepped again for the second pass.
        // Bindings survive a reset, which is why the filtered observers below do not bind their
        // arguments a second time.
        _stmt.reset()
        // Children have to be loaded before the second pass starts, because that pass only reads
        // the finished lists out of the buckets.
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _collectionSubActivities)
        __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection,
            _collectionTraceability)
        // Second pass: rebuilds each activity row and pairs it with its two filled buckets,
        // keeping the ORDER BY of the parent query.
        val _result: MutableList<CollaboratorActivityWithTraceabilityRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CollaboratorActivityWithTraceabilityRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The second pass steps the same query in the same transaction as the first, so each id
          // it reads was given a bucket earlier. A missing bucket would make checkNotNull throw
          // IllegalStateException.
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities[_tmpKey_2])
          val _tmpTraceabilityCollection: MutableList<ActivityTraceabilityWithEvidencesRelation>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilityCollection = checkNotNull(_collectionTraceability[_tmpKey_3])
          _item_1 = CollaboratorActivityWithTraceabilityRelation(_tmpActivity,_tmpSubActivitiesCollection,_tmpTraceabilityCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same ordering and two-pass loading as the traceability observer, but attaches only
   * sub-activities and their local evidences. The traceability tables are neither queried nor
   * watched here.
   */
  public override fun observerActivitiesWithEvidencesLocal(): Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // The watched tables match what this method reads, so a change limited to traceability data
    // does not re-emit here.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local", "sub_activities",
        "collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> =
            LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        // First pass registers an empty sub-activity bucket per activity id, so an activity with
        // no sub-activities still gets an empty list.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities[_tmpKey_1])
          _item_1 = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Range form for one id360, using the same half-open [startMillis, endMillis) rule as
   * getByIdAndRangeDate. Rows are ordered by priority and then oldest start first. There is no id
   * tie-break, so rows equal on both keys have no fixed order between emissions.
   */
  public override fun observerActivitiesWithEvidencesLocalByRangeDate(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |    SELECT * FROM collaborator_activity
        |    WHERE id360 = ? 
        |      AND date_start_activity_millis >= ?
        |      AND date_start_activity_millis < ?
        |    ORDER BY priority ASC, date_start_activity_millis ASC
        |
        """.trimMargin()
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local", "sub_activities",
        "collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This SQL names id360 first, so it is bound to placeholder 1 and the range bounds to 2
        // and 3. getByIdAndRangeDate binds in a different order because its WHERE clause lists the
        // conditions differently.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        _argIndex = 2
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, endMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> =
            LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          // Suffixed with _1 because id360 is already the method parameter. The value is read from
          // the row, and the WHERE clause makes it equal to that parameter.
          val _tmpId360_1: Long
          _tmpId360_1 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360_1,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities[_tmpKey_1])
          _item_1 = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on activity_type_id. The Int parameter is widened with toLong for binding, while the
   * column is read back into the entity as a Long.
   */
  public override fun observerActivitiesWithEvidencesLocalByActivityTypeId(activityTypeId: Int):
      Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        WHERE activity_type_id = ?
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local", "sub_activities",
        "collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityTypeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> =
            LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities[_tmpKey_1])
          _item_1 = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on state_id, with the same ordering and relation loading as the unfiltered
   * local-evidence observer. A state with no matching rows emits an empty list rather than an
   * error.
   */
  public override fun observerActivitiesWithEvidencesLocalByStateId(stateId: Int):
      Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        WHERE state_id = ?
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local", "sub_activities",
        "collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stateId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> =
            LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities[_tmpKey_1])
          _item_1 = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one activity with its sub-activities and local evidences. The Flow element type is
   * non-null, so when no row has this id, including after the activity is deleted while the Flow
   * is collected, the block throws IllegalStateException and the collector receives that error.
   */
  public override fun observerActivitiesWithEvidencesLocalByActivityId(activityId: Long):
      Flow<ActivityWithEvidencesLocalRelation> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        WHERE id = ?
        |    
        """.trimMargin()
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local", "sub_activities",
        "collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt,
            "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt,
            "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt,
            "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt,
            "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> =
            LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _collectionSubActivities)
        // Single-object form: one step decides between building the relation and raising the error
        // below.
        val _result: ActivityWithEvidencesLocalRelation
        if (_stmt.step()) {
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities[_tmpKey_1])
          _result = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
        } else {
          // Thrown inside the createFlow block, so it reaches whoever collects the Flow, not the
          // caller of this method, which only receives the Flow object.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the activities of one id360 whose start time lies in [startMillis, endMillis) and
   * returns how many rows were removed. Its bounds and binding order match getByIdAndRangeDate, so
   * a read and this delete called with the same arguments cover the same rows.
   */
  public override suspend fun deleteByRangeDateAndId360(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): Int {
    val _sql: String = """
        |
        |        DELETE FROM collaborator_activity
        |        WHERE date_start_activity_millis >= ?
        |        AND date_start_activity_millis < ?
        |        AND id360 = ?
        |    
        """.trimMargin()
    // Writes need a writable connection inside a transaction, hence false for read-only and true
    // for transaction, the opposite of the SELECT methods.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id360)
        // A DELETE returns no rows, so a single step runs it. getTotalChangedRows then reads
        // SQLite's change count from the same connection, which reflects the statement just run.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the activity with this id and returns the number of rows removed, 0 when no row has
   * the id. Unlike delete, the caller needs only the id, not a full entity.
   */
  public override suspend fun deleteById(activityId: Long): Int {
    val _sql: String = """
        |
        |        DELETE FROM collaborator_activity
        |        WHERE id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads local evidences for a set of sub-activity ids and appends each one to the list stored
   * under its sub_activity_id in _map. Callers create an empty list for every key beforehand, so
   * this method only fills lists and never adds keys.
   */
  private
      fun __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>) {
    // With no parent keys there is nothing to load, so it returns before building or preparing any
    // statement.
    if (_map.isEmpty()) {
      return
    }
    // Maps with more than 999 keys are split by recursiveFetchLongSparseArray into chunks of at
    // most 999, and this method is called again for each chunk, keeping every IN list within 999
    // bound parameters. For example, 2,500 sub-activity ids become three calls with 999, 999 and
    // 502 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection,
            _tmpMap)
      }
      return
    }
    // Builds SELECT ... WHERE sub_activity_id IN (...) with one placeholder per key.
    // appendPlaceholders writes the comma-separated question marks, so three keys give ?,?,?.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at` FROM `sub_activity_evidence_local` WHERE `sub_activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in LongSparseArray index order, which is ascending key order, starting at
    // placeholder 1. The IN test does not depend on that order.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when a column is absent, and the method then returns with every
      // bucket left as it was. The finally block still closes the statement on that early return.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sub_activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // The positions are fixed because the SELECT names its columns in this order; changing the
      // column list means renumbering these constants.
      val _columnIndexOfLocalId: Int = 0
      val _columnIndexOfSubActivityId: Int = 1
      val _columnIndexOfId360: Int = 2
      val _columnIndexOfUrl: Int = 3
      val _columnIndexOfFileUri: Int = 4
      val _columnIndexOfComment: Int = 5
      val _columnIndexOfStatusId: Int = 6
      val _columnIndexOfPercentageIA: Int = 7
      val _columnIndexOfError: Int = 8
      val _columnIndexOfExistPerson: Int = 9
      val _columnIndexOfCreateAt: Int = 10
      val _columnIndexOfUpdateAt: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Each row is routed to the bucket of its sub_activity_id. Since the IN list was built
        // from the map's own keys, every returned key has a bucket, and the null check only guards
        // that lookup.
        val _tmpRelation: MutableList<ActivityEvidenceLocalEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ActivityEvidenceLocalEntity
          // Columns that map to nullable fields are tested with isNull first. getLong on a NULL
          // column yields 0, which could not be told apart from a stored 0. Non-null fields are
          // read directly.
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
          val _tmpId360: String
          // id360 is read as text in this table, while collaborator_activity reads it as an
          // integer, so the two columns cannot be compared without converting one of them.
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpPercentageIA: Double
          // percentage_ia is the only floating-point column in this query and is read with
          // getDouble.
          _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpExistPerson: Boolean
          val _tmp: Int
          // exist_person uses the same 0 or non-zero boolean encoding as gestion.
          _tmp = _stmt.getLong(_columnIndexOfExistPerson).toInt()
          _tmpExistPerson = _tmp != 0
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          _item_1 = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
          // Appends in the order SQLite returns rows. This query has no ORDER BY, so the order of
          // evidences within a list is not guaranteed.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads sub-activities for a set of activity ids into the buckets in _map, and loads each
   * sub-activity's local evidences through the helper above. It repeats the two-pass pattern one
   * level down: the sub-activity query is stepped once to collect sub-activity ids, reset, and
   * then stepped again to build the relations.
   */
  private
      fun __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection:
      SQLiteConnection,
      _map: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    // Chunking happens before the nested evidence lookup, so each chunk of up to 999 activity ids
    // runs its own evidence query, and that query is chunked again if its chunk holds more than
    // 999 sub-activities.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`sub_activity_name`,`created_at`,`comments`,`activity_id`,`status_id`,`status`,`status_created_at`,`product_icon_url` FROM `sub_activities` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // activity_id links a sub-activity to its parent and selects the bucket in _map. The
      // sub-activity's own id in column 0 keys the evidence buckets.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSubActivityName: Int = 1
      val _columnIndexOfCreatedAt: Int = 2
      val _columnIndexOfComments: Int = 3
      val _columnIndexOfActivityId: Int = 4
      val _columnIndexOfStatusId: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfStatusCreatedAt: Int = 7
      val _columnIndexOfProductIconUrl: Int = 8
      // Evidence buckets keyed by sub-activity id, filled by the evidence helper before the second
      // pass reads them.
      val _collectionEvidences: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>> = LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>()
      // First pass over the sub-activity rows registers an empty evidence list per sub-activity
      // id, so sub-activities without evidences get an empty list.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionEvidences.containsKey(_tmpKey)) {
          _collectionEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the IN query with its bindings intact so the second loop sees the same rows. The
      // evidence query runs on the same connection in between as a separate statement.
      _stmt.reset()
      __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection,
          _collectionEvidences)
      // Second pass: builds each SubActivityEntity, attaches its evidence list and appends the
      // pair to its parent activity's bucket. Within a bucket the order follows the rows SQLite
      // returns, since this query has no ORDER BY.
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubActivityWithLocalEvidencesRelation>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: SubActivityWithLocalEvidencesRelation
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSubActivityName: String
          _tmpSubActivityName = _stmt.getText(_columnIndexOfSubActivityName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusCreatedAt: Long
          _tmpStatusCreatedAt = _stmt.getLong(_columnIndexOfStatusCreatedAt)
          // product_icon_url is the only nullable column in this query; the other eight are read
          // directly as non-null.
          val _tmpProductIconUrl: String?
          if (_stmt.isNull(_columnIndexOfProductIconUrl)) {
            _tmpProductIconUrl = null
          } else {
            _tmpProductIconUrl = _stmt.getText(_columnIndexOfProductIconUrl)
          }
          val _tmpSubActivityEntity: SubActivityEntity = SubActivityEntity(_tmpId,_tmpSubActivityName,_tmpCreatedAt,_tmpComments,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpStatusCreatedAt,_tmpProductIconUrl)
          val _tmpEvidencesCollection: MutableList<ActivityEvidenceLocalEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The first pass stepped the same statement and registered every sub-activity id, so
          // this lookup finds the list that the evidence helper filled.
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences[_tmpKey_2])
          _item_1 = SubActivityWithLocalEvidencesRelation(_tmpSubActivityEntity,_tmpEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads traceability evidences for a set of traceability ids and appends each one to the list
   * under its traceability_id. It is the innermost loader of the traceability branch and has no
   * relations of its own, so it reads each row only once.
   */
  private
      fun __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Four-column query. url and comment are read as non-null text, while local_id may be NULL and
    // then becomes a null Long.
    _stringBuilder.append("SELECT `local_id`,`traceability_id`,`url`,`comment` FROM `activity_traceability_evidence` WHERE `traceability_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "traceability_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfLocalId: Int = 0
      val _columnIndexOfTraceabilityId: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfComment: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityEvidenceEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(_columnIndexOfTraceabilityId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _item_1 = ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads traceability records for a set of activity ids into _map, then loads their evidences
   * through the helper above, following the same collect, reset, fetch and build sequence as the
   * sub-activity loader.
   */
  private
      fun __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection:
      SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects eleven columns in a fixed order that the position constants below follow.
    // activity_id selects the parent bucket, and id keys the evidence buckets.
    _stringBuilder.append("SELECT `id`,`activity_id`,`state_id`,`state`,`traceability_date_time_millis`,`comments`,`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number` FROM `activity_traceability` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfActivityId: Int = 1
      val _columnIndexOfStateId: Int = 2
      val _columnIndexOfState: Int = 3
      val _columnIndexOfTraceabilityDateTimeMillis: Int = 4
      val _columnIndexOfComments: Int = 5
      val _columnIndexOfId360: Int = 6
      val _columnIndexOfFirstName: Int = 7
      val _columnIndexOfLastName: Int = 8
      val _columnIndexOfMiddleName: Int = 9
      val _columnIndexOfPayrollNumber: Int = 10
      val _collectionEvidences: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>> = LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>()
      // First pass collects the traceability ids, so all their evidences load with one IN query
      // per chunk rather than one query per record.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionEvidences.containsKey(_tmpKey)) {
          _collectionEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the statement with its activity-id bindings kept, ready for the building pass.
      _stmt.reset()
      __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection,
          _collectionEvidences)
      // Each record is rebuilt with every column read as non-null, paired with its evidence list,
      // and appended to its activity's bucket in row order.
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesRelation>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityWithEvidencesRelation
          val _tmpTraceability: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          // state_id is narrowed to Int, as in the activity rows, while
          // traceability_date_time_millis and payroll_number stay Long.
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          _tmpTraceability = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          val _tmpEvidencesCollection: MutableList<ActivityTraceabilityEvidenceEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The first pass registered every traceability id that this second pass reads, so the
          // lookup returns the evidence list filled by the helper, empty when a record has no
          // evidences.
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences[_tmpKey_2])
          _item_1 = ActivityTraceabilityWithEvidencesRelation(_tmpTraceability,_tmpEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports the type converters this DAO relies on. The list is empty because booleans and numbers
   * are converted inline in the bind and read code above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
