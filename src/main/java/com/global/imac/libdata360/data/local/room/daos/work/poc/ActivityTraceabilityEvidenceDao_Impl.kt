package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["DEPRECATION", "UNCHECKED_CAST"])
@Generated(value = ["androidx.room.RoomProcessor"])
public class ActivityTraceabilityEvidenceDao_Impl(
  __db: RoomDatabase,
) : ActivityTraceabilityEvidenceDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfActivityTraceabilityEvidenceEntity:
      EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>

  private val __updateAdapterOfActivityTraceabilityEvidenceEntity:
      EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>

  private val __upsertAdapterOfActivityTraceabilityEvidenceEntity:
      EntityUpsertAdapter<ActivityTraceabilityEvidenceEntity>

  init {
    this.__db = __db
    this.__deleteAdapterOfActivityTraceabilityEvidenceEntity = object :
        EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `activity_traceability_evidence` WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
      }
    }
    this.__updateAdapterOfActivityTraceabilityEvidenceEntity = object :
        EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `activity_traceability_evidence` SET `local_id` = ?,`traceability_id` = ?,`url` = ?,`comment` = ? WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindLong(2, entity.traceabilityId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.comment)
        val _tmpLocalId_1: Long? = entity.localId
        if (_tmpLocalId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLocalId_1)
        }
      }
    }
    this.__upsertAdapterOfActivityTraceabilityEvidenceEntity =
        EntityUpsertAdapter<ActivityTraceabilityEvidenceEntity>(object :
        EntityInsertAdapter<ActivityTraceabilityEvidenceEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `activity_traceability_evidence` (`local_id`,`traceability_id`,`url`,`comment`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindLong(2, entity.traceabilityId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.comment)
      }
    }, object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `activity_traceability_evidence` SET `local_id` = ?,`traceability_id` = ?,`url` = ?,`comment` = ? WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindLong(2, entity.traceabilityId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.comment)
        val _tmpLocalId_1: Long? = entity.localId
        if (_tmpLocalId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLocalId_1)
        }
      }
    })
  }

  public override suspend fun delete(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfActivityTraceabilityEvidenceEntity.handle(_connection, activityTraceabilityEvidenceEntity)
    _result
  }

  public override suspend fun update(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfActivityTraceabilityEvidenceEntity.handle(_connection,
        activityTraceabilityEvidenceEntity)
    _result
  }

  public override suspend fun insertAll(activityTraceabilityEvidenceEntity: Array<ActivityTraceabilityEvidenceEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __upsertAdapterOfActivityTraceabilityEvidenceEntity.upsertAndReturnIdsList(_connection,
        activityTraceabilityEvidenceEntity)
    _result
  }

  public override suspend fun upsert(activityTraceabilityEvidenceEntity: Array<ActivityTraceabilityEvidenceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfActivityTraceabilityEvidenceEntity.upsert(_connection, activityTraceabilityEvidenceEntity)
  }

  public override suspend fun getAll(): List<ActivityTraceabilityEvidenceEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability_evidence
        |        ORDER BY traceability_id 
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEvidenceEntity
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
          _item =
              ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observerAll(): Flow<List<ActivityTraceabilityEvidenceEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability_evidence
        |        ORDER BY traceability_id 
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("activity_traceability_evidence"), { _connection
        ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEvidenceEntity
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
          _item =
              ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun pagingAll(): PagingSource<Int, ActivityTraceabilityEvidenceEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability_evidence
        |        ORDER BY traceability_id 
        |    
        """.trimMargin()
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    val _source: LimitOffsetPagingSource<ActivityTraceabilityEvidenceEntity> = object :
        LimitOffsetPagingSource<ActivityTraceabilityEvidenceEntity>(_rawQuery, __db,
        "activity_traceability_evidence") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ActivityTraceabilityEvidenceEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
          val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
          val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ActivityTraceabilityEvidenceEntity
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
            _item =
                ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
    return _source
  }

  public override fun observerByTraceabilityId(traceabilityId: Long):
      Flow<List<ActivityTraceabilityEvidenceEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability_evidence
        |        WHERE traceability_id = ?
        |        ORDER BY traceability_id 
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("activity_traceability_evidence"), { _connection
        ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, traceabilityId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEvidenceEntity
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
          _item =
              ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun truncate(): Int {
    val _sql: String = """
        |
        |        DELETE FROM activity_traceability_evidence
        |    
        """.trimMargin()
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
