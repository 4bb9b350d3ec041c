/*
 * Stores and reads rows of monitoring_table through a RoomDatabase, mapping its twenty text
 * columns to the fields of MonitoringEntity. The constructor builds two statement adapters, one
 * for inserts and one for updates matched on id. Every method then runs its SQL through
 * performSuspending on the shared database. Insert, update and delete-all run as writes inside a
 * transaction, while the single-row read runs read-only without one. The adapters' placeholder
 * positions and the argument order of the MonitoringEntity constructor must stay aligned with the
 * twenty columns named in the SQL.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class MonitoringDao_Impl(
  __db: RoomDatabase,
) : MonitoringDao {
  /**
   * The database that every method hands to performSuspending; it is set once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Binds an entity's twenty fields to the INSERT placeholders. Because the statement uses OR
   * ABORT, a row that breaks a uniqueness constraint makes the insert throw instead of overwriting
   * the existing row.
   */
  private val __insertAdapterOfMonitoringEntity: EntityInsertAdapter<MonitoringEntity>

  /**
   * Binds an entity to the UPDATE statement. The entity's id chooses which row is rewritten.
   */
  private val __updateAdapterOfMonitoringEntity: EntityDeleteOrUpdateAdapter<MonitoringEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMonitoringEntity = object : EntityInsertAdapter<MonitoringEntity>() {
      // Placeholder positions 1 to 20 follow the column list in order, and bind below must fill
      // them in exactly that order. If a column moves here without its bindText call moving too,
      // values land in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `monitoring_table` (`id`,`type`,`date_update`,`date_created`,`crum`,`exchange`,`speciality`,`codeId`,`time_updated`,`url`,`health`,`userId`,`workstation`,`platform`,`time_created`,`alias`,`gc`,`user_type`,`service_type`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every field is bound with bindText and no field has a bindNull branch, so each column
      // receives a text value taken directly from the entity.
      protected override fun bind(statement: SQLiteStatement, entity: MonitoringEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.dateUpdate)
        statement.bindText(4, entity.dateCreated)
        statement.bindText(5, entity.crum)
        statement.bindText(6, entity.exchange)
        statement.bindText(7, entity.speciality)
        statement.bindText(8, entity.codeId)
        statement.bindText(9, entity.timeUpdated)
        statement.bindText(10, entity.url)
        statement.bindText(11, entity.health)
        statement.bindText(12, entity.userId)
        statement.bindText(13, entity.workstation)
        statement.bindText(14, entity.platform)
        statement.bindText(15, entity.timeCreated)
        statement.bindText(16, entity.alias)
        statement.bindText(17, entity.gc)
        statement.bindText(18, entity.userType)
        statement.bindText(19, entity.serviceType)
        statement.bindText(20, entity.active)
      }
    }
    this.__updateAdapterOfMonitoringEntity = object : EntityDeleteOrUpdateAdapter<MonitoringEntity>() {
      // The twenty SET placeholders are followed by a twenty-first in the WHERE clause, so bind
      // below supplies the id twice.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `monitoring_table` SET `id` = ?,`type` = ?,`date_update` = ?,`date_created` = ?,`crum` = ?,`exchange` = ?,`speciality` = ?,`codeId` = ?,`time_updated` = ?,`url` = ?,`health` = ?,`userId` = ?,`workstation` = ?,`platform` = ?,`time_created` = ?,`alias` = ?,`gc` = ?,`user_type` = ?,`service_type` = ?,`active` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MonitoringEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.dateUpdate)
        statement.bindText(4, entity.dateCreated)
        statement.bindText(5, entity.crum)
        statement.bindText(6, entity.exchange)
        statement.bindText(7, entity.speciality)
        statement.bindText(8, entity.codeId)
        statement.bindText(9, entity.timeUpdated)
        statement.bindText(10, entity.url)
        statement.bindText(11, entity.health)
        statement.bindText(12, entity.userId)
        statement.bindText(13, entity.workstation)
        statement.bindText(14, entity.platform)
        statement.bindText(15, entity.timeCreated)
        statement.bindText(16, entity.alias)
        statement.bindText(17, entity.gc)
        statement.bindText(18, entity.userType)
        statement.bindText(19, entity.serviceType)
        statement.bindText(20, entity.active)
        // Slot 21 selects the target row by the entity's id. Since slot 1 writes that same id
        // back, the key never changes through this update. An entity whose id is absent from the
        // table updates nothing.
        statement.bindText(21, entity.id)
      }
    }
  }

  /**
   * Runs the insert as a write inside a transaction and returns nothing. A caller learns about a
   * constraint conflict only through the thrown error.
   */
  public override suspend fun insert(monitoringEntity: MonitoringEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMonitoringEntity.insert(_connection, monitoringEntity)
  }

  /**
   * handle returns how many rows the UPDATE changed, so the result is 0 when no row has the
   * entity's id.
   */
  public override suspend fun updateMonitoringEntity(monitoringEntity: MonitoringEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfMonitoringEntity.handle(_connection, monitoringEntity)
    _result
  }

  /**
   * Reads without a transaction and returns the first row the query yields, or null when the table
   * is empty. With no ORDER BY, which row comes first is not fixed when several rows exist.
   */
  public override suspend fun getMonitoringEntity(): MonitoringEntity? {
    val _sql: String = "SELECT * FROM monitoring_table LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by column name, so the mapping does not depend on the table's
        // physical column order. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDateUpdate: Int = getColumnIndexOrThrow(_stmt, "date_update")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
        val _columnIndexOfCrum: Int = getColumnIndexOrThrow(_stmt, "crum")
        val _columnIndexOfExchange: Int = getColumnIndexOrThrow(_stmt, "exchange")
        val _columnIndexOfSpeciality: Int = getColumnIndexOrThrow(_stmt, "speciality")
        val _columnIndexOfCodeId: Int = getColumnIndexOrThrow(_stmt, "codeId")
        val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHealth: Int = getColumnIndexOrThrow(_stmt, "health")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfWorkstation: Int = getColumnIndexOrThrow(_stmt, "workstation")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
        val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_stmt, "alias")
        val _columnIndexOfGc: Int = getColumnIndexOrThrow(_stmt, "gc")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "service_type")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _result: MonitoringEntity?
        if (_stmt.step()) {
          // step() returned true, so exactly one row is available here. Each column is read as
          // text into a local that is passed, in the same order, to the constructor at the end of
          // this branch.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDateUpdate: String
          _tmpDateUpdate = _stmt.getText(_columnIndexOfDateUpdate)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpCrum: String
          _tmpCrum = _stmt.getText(_columnIndexOfCrum)
          val _tmpExchange: String
          _tmpExchange = _stmt.getText(_columnIndexOfExchange)
          val _tmpSpeciality: String
          _tmpSpeciality = _stmt.getText(_columnIndexOfSpeciality)
          val _tmpCodeId: String
          _tmpCodeId = _stmt.getText(_columnIndexOfCodeId)
          val _tmpTimeUpdated: String
          _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpHealth: String
          _tmpHealth = _stmt.getText(_columnIndexOfHealth)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpWorkstation: String
          _tmpWorkstation = _stmt.getText(_columnIndexOfWorkstation)
          val _tmpPlatform: String
          _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
          val _tmpTimeCreated: String
          _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
          val _tmpAlias: String
          _tmpAlias = _stmt.getText(_columnIndexOfAlias)
          val _tmpGc: String
          _tmpGc = _stmt.getText(_columnIndexOfGc)
          val _tmpUserType: String
          _tmpUserType = _stmt.getText(_columnIndexOfUserType)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          _result = MonitoringEntity(_tmpId,_tmpType,_tmpDateUpdate,_tmpDateCreated,_tmpCrum,_tmpExchange,_tmpSpeciality,_tmpCodeId,_tmpTimeUpdated,_tmpUrl,_tmpHealth,_tmpUserId,_tmpWorkstation,_tmpPlatform,_tmpTimeCreated,_tmpAlias,_tmpGc,_tmpUserType,_tmpServiceType,_tmpActive)
        } else {
          // An empty table yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row and returns how many were removed. For example, a table holding three rows
   * gives 3 and an empty table gives 0.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM monitoring_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // getTotalChangedRows reports the count for the statement just stepped, so it must run
        // after step and on the same connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column is bound and read as plain text, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
