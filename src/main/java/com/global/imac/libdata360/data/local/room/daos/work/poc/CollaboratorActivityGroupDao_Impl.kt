/*
 * Maintains collaborator_activity_group rows, each holding an activity type id, its type text and
 * an Int priority, and every WHERE clause matches on activity_type_id. Delete and update act on
 * one entity and return how many rows they touched, upsert writes a whole array, and a read
 * returns every row. Each write runs in a write transaction and the read runs read-only, all
 * through the RoomDatabase stored in __db.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity

import kotlin.reflect.KClass

public class CollaboratorActivityGroupDao_Impl(
  __db: RoomDatabase,
) : CollaboratorActivityGroupDao {
  private val __db: RoomDatabase

  /**
   * Only activityTypeId is bound, so a row with that id is removed whatever its type text or
   * priority.
   */
  private val __deleteAdapterOfCollaboratorActivityGroupEntity:
      EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity> =
      object : EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>() {
        protected override fun createQuery(): String =
            "DELETE FROM `collaborator_activity_group` WHERE `activity_type_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
          statement.bindLong(1, entity.activityTypeId.toLong())
        }
      }

  /**
   * The id is bound twice, into SET and into WHERE, so an update can change activity_type and
   * priority but always writes back the same id it matched on. OR ABORT makes a constraint failure
   * abort the statement and throw.
   */
  private val __updateAdapterOfCollaboratorActivityGroupEntity:
      EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity> =
      object : EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `collaborator_activity_group` SET `activity_type_id` = ?,`activity_type` = ?,`priority` = ? WHERE `activity_type_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
          statement.bindLong(1, entity.activityTypeId.toLong())
          statement.bindText(2, entity.activityType)
          statement.bindLong(3, entity.priority.toLong())
          statement.bindLong(4, entity.activityTypeId.toLong())
        }
      }

  /**
   * Room's upsert tries the plain INSERT first, and when that fails on a unique or primary key
   * conflict it runs the UPDATE for that entity instead. Upserting id 5 when a row with id 5
   * exists rewrites that row's type and priority rather than adding a second row.
   */
  private val __upsertAdapterOfCollaboratorActivityGroupEntity:
      EntityUpsertAdapter<CollaboratorActivityGroupEntity> = EntityUpsertAdapter<CollaboratorActivityGroupEntity>(
      entityInsertAdapter = object : EntityInsertAdapter<CollaboratorActivityGroupEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `collaborator_activity_group` (`activity_type_id`,`activity_type`,`priority`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
          statement.bindLong(1, entity.activityTypeId.toLong())
          statement.bindText(2, entity.activityType)
          statement.bindLong(3, entity.priority.toLong())
        }
      },
      updateAdapter = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>() {
        protected override fun createQuery(): String =
            "UPDATE `collaborator_activity_group` SET `activity_type_id` = ?,`activity_type` = ?,`priority` = ? WHERE `activity_type_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
          statement.bindLong(1, entity.activityTypeId.toLong())
          statement.bindText(2, entity.activityType)
          statement.bindLong(3, entity.priority.toLong())
          statement.bindLong(4, entity.activityTypeId.toLong())
        }
      }
  )
  init {
    this.__db = __db
  }

  /**
   * handle returns the number of rows matching the entity's activityTypeId that were removed, or 0
   * when none matched.
   */
  public override suspend fun delete(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result = _result + __deleteAdapterOfCollaboratorActivityGroupEntity.handle(_connection,
        collaboratorActivityGroupEntity)
    _result
  }

  /**
   * Returns 0 when no row has the entity's activityTypeId, and in that case nothing is inserted.
   */
  public override suspend fun update(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result = _result + __updateAdapterOfCollaboratorActivityGroupEntity.handle(_connection,
        collaboratorActivityGroupEntity)
    _result
  }

  /**
   * The whole array is processed in one transaction, entity by entity, so a later element with the
   * same id as an earlier one overwrites it.
   */
  public override suspend fun upsert(collaboratorActivityGroupEntity: Array<CollaboratorActivityGroupEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCollaboratorActivityGroupEntity.upsert(_connection, collaboratorActivityGroupEntity)
  }

  public override suspend fun getAllActivitiesGroup(): List<CollaboratorActivityGroupEntity> {
    val _sql: String = "\n        SELECT * FROM collaborator_activity_group\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: MutableList<CollaboratorActivityGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorActivityGroupEntity
          val _tmpActivityTypeId: Int
          // Long.toInt keeps only the low 32 bits, so a stored value outside the Int range comes
          // back changed. The same holds for priority.
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _item = CollaboratorActivityGroupEntity(_tmpActivityTypeId,_tmpActivityType,_tmpPriority)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the entity's columns are only Int and String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
