/*
 * Implements the collaborator DAO on Room's SQLite driver API. Single-entity writes go through
 * statement adapters that are built once and reused. Reads prepare a SELECT, find column positions
 * by name, turn each row into an entity and close the statement in a finally block. The nested
 * read builds a tree of collaborators, their activities, each activity's sub-activities and
 * traceability records, and the evidences under those. Each level collects the parent keys in a
 * first pass over the rows, resets the cursor, loads the children with one IN query, and then
 * fills lists that were created ahead of time. All work runs inside performSuspending or
 * createFlow on the shared RoomDatabase, which supplies the connection. The private fetchers take
 * that same connection and run while the parent statement is still open.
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
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityTraceabilityWithEvidencesRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds three write adapters, one for each kind of write, created once in init and shared by every
 * call. They hold only SQL text and binding logic, so calls leave no state behind in this object.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CollaboratorDao_Impl(
  private val __db: RoomDatabase,
) : CollaboratorDao {
  /**
   * Deletes by primary key only. Of the entity passed in, only id360 is read, so an entity whose
   * other fields are out of date still removes the row whose id360 matches.
   */
  private val __deleteAdapterOfCollaboratorEntity: EntityDeleteOrUpdateAdapter<CollaboratorEntity>

  /**
   * Writes every column of the row whose id360 matches the entity. If no row has that id360,
   * nothing changes and the count is zero.
   */
  private val __updateAdapterOfCollaboratorEntity: EntityDeleteOrUpdateAdapter<CollaboratorEntity>

  /**
   * Combines an insert adapter with an update adapter. Room runs the insert first and falls back
   * to the update when the insert fails with a unique-key conflict.
   */
  private val __upsertAdapterOfCollaboratorEntity: EntityUpsertAdapter<CollaboratorEntity>
  init {
    this.__deleteAdapterOfCollaboratorEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `collaborators` WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        // Binds the only placeholder. SQLite parameter positions start at 1, not 0.
        statement.bindLong(1, entity.id360)
      }
    }
    this.__updateAdapterOfCollaboratorEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorEntity>() {
      // OR ABORT makes a constraint violation undo this statement and raise an exception. id360 is
      // bound both as the new value and in the WHERE clause, so this path never changes a row's
      // key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `collaborators` SET `id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ?,`is_in_working_day` = ? WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindLong(5, entity.payrollNumber)
        // Booleans are stored as 1 for true and 0 for false. Every read in this class maps any
        // non-zero value back to true.
        val _tmp: Int = if (entity.isInWorkingDay) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The seventh placeholder is the WHERE key. It repeats id360 so the statement targets the
        // row the entity already names.
        statement.bindLong(7, entity.id360)
      }
    }
    // The first adapter is the insert attempt and the second is the update used when that insert
    // conflicts on the key.
    this.__upsertAdapterOfCollaboratorEntity = EntityUpsertAdapter<CollaboratorEntity>(object : EntityInsertAdapter<CollaboratorEntity>() {
      // The INSERT has no OR REPLACE or OR IGNORE clause, so a duplicate id360 raises an error.
      // That error is what lets the upsert adapter switch to the update below.
      protected override fun createQuery(): String = "INSERT INTO `collaborators` (`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number`,`is_in_working_day`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindLong(5, entity.payrollNumber)
        val _tmp: Int = if (entity.isInWorkingDay) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CollaboratorEntity>() {
      // Fallback update, bound the same way as the standalone update adapter. It uses SQLite's
      // default ABORT conflict handling.
      protected override fun createQuery(): String = "UPDATE `collaborators` SET `id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ?,`is_in_working_day` = ? WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindLong(5, entity.payrollNumber)
        val _tmp: Int = if (entity.isInWorkingDay) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The trailing id360 fills the WHERE placeholder, matching the row whose insert just
        // conflicted.
        statement.bindLong(7, entity.id360)
      }
    })
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true). handle returns the number of
   * rows removed: 1 when a row with that id360 exists, 0 otherwise.
   */
  public override suspend fun delete(collaboratorEntity: CollaboratorEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfCollaboratorEntity.handle(_connection, collaboratorEntity)
    _result
  }

  /**
   * Returns the number of rows changed, 0 or 1, because the WHERE clause matches on the primary
   * key. A constraint failure rolls back the transaction and propagates to the caller.
   */
  public override suspend fun update(collaboratorEntity: CollaboratorEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfCollaboratorEntity.handle(_connection, collaboratorEntity)
    _result
  }

  /**
   * Upserts the whole array in one transaction, so an exception partway through rolls back every
   * row written before it. An empty array performs no statements.
   */
  public override suspend fun upsert(collaboratorEntity: Array<CollaboratorEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCollaboratorEntity.upsert(_connection, collaboratorEntity)
  }

  /**
   * One-shot read of every collaborator. It runs read-only and without a transaction, because it
   * issues a single query.
   */
  public override suspend fun getAll(): List<CollaboratorEntity> {
    val _sql: String = """
        SELECT * FROM collaborators
    """.trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Resolves each column position once, before the loop. The lookup throws if the result set
        // lacks a column name, which catches a table that does not match the entity.
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        val _result: MutableList<CollaboratorEntity> = mutableListOf()
        // step returns false once the rows run out, so an empty table gives an empty list rather
        // than null.
        while (_stmt.step()) {
          val _item: CollaboratorEntity
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          // Text columns are read straight into non-null Strings. Only the evidence fetchers below
          // check isNull before reading.
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          // Any non-zero stored value counts as true. For example, 1 and 2 both become true, and 0
          // becomes false.
          _tmpIsInWorkingDay = _tmp != 0
          _item = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or entity
        // construction throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits only collaborators that have at least one activity row. Each comes with its activities,
   * and each activity with its sub-activities, traceability records and their evidences.
   */
  public override fun observerByActivities(): Flow<List<CollaboratorWithActivitiesRelation>> {
    // The subquery limits the result to ids present in collaborator_activity. A collaborator with
    // no activity rows is left out instead of appearing with an empty list.
    val _sql: String = """
        SELECT * FROM collaborators
        WHERE id360 IN (
            SELECT DISTINCT id360 FROM collaborator_activity
        )
    """.trimIndent()
    // Passing true runs the query block in a transaction, so the top query and every child query
    // read the same snapshot. The six observed tables cover every level of the tree, so a change
    // in any of them reruns the whole block and emits a new list.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","activity_traceability_evidence","activity_traceability","collaborator_activity","collaborators")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        // Maps each collaborator id360 to the list its activities will be appended to. The fetcher
        // fills these lists in place.
        val _collectionCollaboratorActivityWithTraceabilityRelation: LongSparseArray<MutableList<CollaboratorActivityWithTraceabilityRelation>> = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId360)
          // The containsKey check keeps one list per id360. If two result rows carried the same
          // id360, both would share that list.
          if (!_collectionCollaboratorActivityWithTraceabilityRelation.containsKey(_tmpKey)) {
            _collectionCollaboratorActivityWithTraceabilityRelation.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the cursor so the second loop can read the same rows again. Without the reset,
        // the second loop would start past the last row and return an empty list.
        _stmt.reset()
        // Loads every activity for all collected collaborator ids in one pass, and recursively
        // loads everything below the activities.
        __fetchRelationshipcollaboratorActivityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsCollaboratorActivityWithTraceabilityRelation(_connection, _collectionCollaboratorActivityWithTraceabilityRelation)
        val _result: MutableList<CollaboratorWithActivitiesRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorWithActivitiesRelation
          val _tmpCollaboratorEntity: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _tmpCollaboratorEntity = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          val _tmpCollaboratorActivityWithTraceabilityRelationCollection: MutableList<CollaboratorActivityWithTraceabilityRelation>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId360)
          // checkNotNull cannot fail here, because the first loop put a list under every id360
          // this loop reads. A collaborator whose activities come back empty still gets an empty
          // list.
          _tmpCollaboratorActivityWithTraceabilityRelationCollection = checkNotNull(_collectionCollaboratorActivityWithTraceabilityRelation.get(_tmpKey_1))
          _item = CollaboratorWithActivitiesRelation(_tmpCollaboratorEntity,_tmpCollaboratorActivityWithTraceabilityRelationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOnWorkingDay(): List<CollaboratorEntity> {
    // Selects rows whose working-day flag equals 1, which is the value the write adapters store
    // for true.
    val _sql: String = """
        SELECT * FROM collaborators
        WHERE is_in_working_day = "1"
    """.trimIndent()
    // Read-only, with no transaction, like getAll. The row mapping below is the same, so only the
    // filter differs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        val _result: MutableList<CollaboratorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _item = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes the plain collaborator list. It watches only the collaborators table, so activity or
   * evidence changes do not trigger a new emission here.
   */
  public override fun observerAll(): Flow<List<CollaboratorEntity>> {
    val _sql: String = """
        SELECT * FROM collaborators
    """.trimIndent()
    // false means the query block runs without a transaction, which is enough for a single SELECT
    // with no child queries.
    return createFlow(__db, false, arrayOf("collaborators")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        val _result: MutableList<CollaboratorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _item = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Leaf fetcher. It appends local evidence rows to the lists in _map, keyed by sub_activity_id,
   * and loads nothing further.
   */
  private fun __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>) {
    // With no keys there is nothing to load, and returning early also avoids building an empty IN
    // () clause.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // Splits the keys into chunks of at most 999 and calls this method on each chunk; 2500 keys,
      // for example, become three queries of 999, 999 and 502 keys. The chunks hold the same list
      // objects as _map, so rows appended per chunk end up in the caller's lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order in this SELECT must match the fixed positions assigned below. The positions
    // are not looked up by name.
    _stringBuilder.append("SELECT `local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at` FROM `sub_activity_evidence_local` WHERE `sub_activity_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated ? per key. For example, three keys give ?,?,? before the closing
    // parenthesis.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Parameters are numbered from 1, so key i is bound at position i + 1.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // keyAt walks the keys by position. Their order does not affect an IN filter.
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing. The early return leaves every list empty,
      // and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sub_activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid only because the SELECT above names these twelve columns in this
      // exact order.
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
        // A row whose key is missing from _map is skipped. With the IN filter built from _map's
        // own keys, every returned row should find a list.
        val _tmpRelation: MutableList<ActivityEvidenceLocalEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ActivityEvidenceLocalEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
          val _tmpId360: String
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
          // The percentage is read as a REAL, using the double accessor.
          _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpExistPerson: Boolean
          val _tmp: Int
          // The exist_person flag follows the same rule as other booleans: any non-zero value is
          // true.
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
          // The arguments follow the entity constructor's parameter order, which is also the
          // SELECT column order.
          _item_1 = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Middle fetcher. It appends sub-activities to lists keyed by activity_id, then attaches each
   * sub-activity's local evidences, loaded in one batched call.
   */
  private fun __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Nine columns, whose positions 0 to 8 are fixed below.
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
      // The parent key column is activity_id. It links each sub-activity back to the activity
      // lists in _map.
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
      // The child map is keyed by the sub-activity's own id at position 0, not by activity_id.
      // Each row therefore serves as a child of _map and as a parent of its evidences.
      val _collectionEvidences: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>> = LongSparseArray()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionEvidences.containsKey(_tmpKey)) {
          _collectionEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds so the mapping loop sees the rows again after the evidence query has run on the
      // same connection.
      _stmt.reset()
      // Fills _collectionEvidences in place, so the evidence lists exist with their contents
      // before the second loop attaches them.
      __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection, _collectionEvidences)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        // The second loop looks up its parent list by activity_id through _itemKeyIndex. It uses
        // the sub-activity id only for the evidence lookup.
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubActivityWithLocalEvidencesRelation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: SubActivityWithLocalEvidencesRelation
          val _tmpSubActivityEntity: SubActivityEntity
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
          val _tmpProductIconUrl: String?
          if (_stmt.isNull(_columnIndexOfProductIconUrl)) {
            _tmpProductIconUrl = null
          } else {
            _tmpProductIconUrl = _stmt.getText(_columnIndexOfProductIconUrl)
          }
          _tmpSubActivityEntity = SubActivityEntity(_tmpId,_tmpSubActivityName,_tmpCreatedAt,_tmpComments,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpStatusCreatedAt,_tmpProductIconUrl)
          val _tmpEvidencesCollection: MutableList<ActivityEvidenceLocalEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The first loop registered every sub-activity id, so this lookup always finds a list. A
          // sub-activity without evidences gets an empty list.
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_tmpKey_2))
          _item_1 = SubActivityWithLocalEvidencesRelation(_tmpSubActivityEntity,_tmpEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Leaf fetcher for traceability evidences. It appends rows to the lists keyed by traceability_id
   * and loads nothing below them.
   */
  private fun __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Four columns at fixed positions 0 to 3. url and comment are read as non-null text here,
    // unlike the local evidence url.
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
      // A missing traceability_id column leaves all lists empty, and the finally block still
      // closes the statement.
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
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceEntity>? = _map.get(_tmpKey)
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
   * Middle fetcher. It appends traceability records to lists keyed by activity_id, each record
   * carrying its evidences, which are loaded in one batched call.
   */
  private fun __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Each traceability row has its own copy of collaborator identity columns, and they are read
    // from this table, not joined from collaborators.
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
      // Keyed by the traceability record's id at position 0. That id is the traceability_id the
      // evidence fetcher filters on.
      val _collectionEvidences: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>> = LongSparseArray()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionEvidences.containsKey(_tmpKey)) {
          _collectionEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the cursor so the mapping loop runs over the same rows once the evidence lists are
      // filled.
      _stmt.reset()
      __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection, _collectionEvidences)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesRelation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityWithEvidencesRelation
          val _tmpTraceability: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          // state_id is read as a Long and narrowed to Int to fit the entity field.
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
          // Every record id was registered in the first loop, so checkNotNull always finds a list,
          // which may be empty.
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_tmpKey_2))
          _item_1 = ActivityTraceabilityWithEvidencesRelation(_tmpTraceability,_tmpEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Top relation fetcher. It appends activities to lists keyed by collaborator id360, then fills
   * two child collections per activity, sub-activities and traceability records, both keyed by the
   * activity's id.
   */
  private fun __fetchRelationshipcollaboratorActivityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsCollaboratorActivityWithTraceabilityRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<CollaboratorActivityWithTraceabilityRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipcollaboratorActivityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsCollaboratorActivityWithTraceabilityRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Sixteen columns whose positions 0 to 15 are fixed below. The two child maps use the id at
    // position 0.
    _stringBuilder.append("SELECT `id`,`group_activity_id`,`id360`,`gestion`,`activity_type_id`,`assignment_origin_id`,`assignment_origin`,`minutes`,`activity_type`,`state_id`,`state`,`attention_time_seconds`,`priority`,`origin_priority`,`state_date_time_millis`,`date_start_activity_millis` FROM `collaborator_activity` WHERE `id360` IN (")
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
      // id360 is the column that links each activity back to the collaborator lists in _map.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id360")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfGroupActivityId: Int = 1
      val _columnIndexOfId360: Int = 2
      val _columnIndexOfGestion: Int = 3
      val _columnIndexOfActivityTypeId: Int = 4
      val _columnIndexOfAssignmentOriginId: Int = 5
      val _columnIndexOfAssignmentOrigin: Int = 6
      val _columnIndexOfMinutes: Int = 7
      val _columnIndexOfActivityType: Int = 8
      val _columnIndexOfStateId: Int = 9
      val _columnIndexOfState: Int = 10
      val _columnIndexOfAttentionTimeSeconds: Int = 11
      val _columnIndexOfPriority: Int = 12
      val _columnIndexOfOriginPriority: Int = 13
      val _columnIndexOfStateDateTimeMillis: Int = 14
      val _columnIndexOfDateStartActivityMillis: Int = 15
      // Both child maps get the same activity id as key. They are kept separate because each is
      // filled by a different fetcher with a different list type.
      val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray()
      val _collectionTraceability: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>> = LongSparseArray()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        // Each activity id gets one list in each child map. A repeated id reuses the existing
        // lists.
        if (!_collectionSubActivities.containsKey(_tmpKey)) {
          _collectionSubActivities.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
        if (!_collectionTraceability.containsKey(_tmpKey_1)) {
          _collectionTraceability.put(_tmpKey_1, mutableListOf())
        }
      }
      // After rewinding, both child fetchers run before the mapping loop. They fill separate maps,
      // so their order does not change the result.
      _stmt.reset()
      __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
      __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection, _collectionTraceability)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<CollaboratorActivityWithTraceabilityRelation>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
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
          // gestion is stored as an integer flag, and any non-zero value maps to true.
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
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          // Both lookups use the id the first loop registered in both maps, so neither
          // checkNotNull can fail. Missing children show up as empty lists.
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities.get(_tmpKey_3))
          val _tmpTraceabilityCollection: MutableList<ActivityTraceabilityWithEvidencesRelation>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilityCollection = checkNotNull(_collectionTraceability.get(_tmpKey_4))
          // The activity is added to the list of the collaborator whose id360 it carries, which is
          // the list the caller later hands to CollaboratorWithActivitiesRelation.
          _item_1 = CollaboratorActivityWithTraceabilityRelation(_tmpActivity,_tmpSubActivitiesCollection,_tmpTraceabilityCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports no type converter classes. Every column here maps directly to Long, Int, Double,
   * String or a 0/1 Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
