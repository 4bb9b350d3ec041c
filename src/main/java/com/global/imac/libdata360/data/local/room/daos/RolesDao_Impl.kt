/*
 * Maps RolesEntity objects to rows of the SQLite table roles_table and back, through Room's
 * connection API. Three statement adapters are built once in the constructor: an INSERT OR
 * REPLACE, an INSERT OR IGNORE and an UPDATE OR ABORT keyed on id. The DAO methods hand them an
 * entity or a list inside performSuspending. The read methods prepare a SELECT, find each column's
 * index by name, turn every row back into a RolesEntity and close the statement in a finally
 * block. Nullable Boolean fields go to the database as 1, 0 or NULL and come back as true for any
 * non-zero value, false for 0 and null for NULL.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import kotlin.reflect.KClass

/**
 * Implements RolesDao on the RoomDatabase passed in. The database is the only state shared between
 * calls, and every method opens its own connection block through performSuspending. Each write
 * method passes false, true, which asks for a writable connection inside a transaction. Each read
 * method passes true, false, which asks for a read-only connection without a transaction.
 */
class RolesDao_Impl(
  __db: RoomDatabase,
) : RolesDao {
  /**
   * The database that every performSuspending call in this class runs against. It is set once in
   * init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Adapter whose statement overwrites any row that conflicts on a constraint. insertReplace and
   * insert both use it, so they share the same conflict behaviour.
   */
  private val __insertAdapterOfRolesEntity: EntityInsertAdapter<RolesEntity>

  /**
   * Adapter whose statement skips a row that would break a constraint instead of failing. Only
   * insertIgnore uses it.
   */
  private val __insertAdapterOfRolesEntity_1: EntityInsertAdapter<RolesEntity>

  /**
   * Adapter for updates matched by primary key. Both updateRole overloads use it and add up the
   * row counts it reports.
   */
  private val __updateAdapterOfRolesEntity: EntityDeleteOrUpdateAdapter<RolesEntity>
  /**
   * The order of the adapters' field assignments does not matter, because none of them reads
   * another. Each adapter only captures its own SQL text and binding logic.
   */
  init {
    this.__db = __db
    // The REPLACE adapter. When a row with the same primary key or another unique value already
    // exists, SQLite deletes that row and inserts the new one. Columns the entity leaves null are
    // therefore stored as NULL rather than keeping their old values.
    this.__insertAdapterOfRolesEntity = object : EntityInsertAdapter<RolesEntity>() {
      // The 17 placeholders follow the column list in order. Each bind index below is the 1-based
      // position of its column here, so adding or reordering a column means changing the list, the
      // placeholders and the bind calls together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `roles_table` (`id`,`rol`,`local_rol_type_id`,`web_view`,`soporte_remoto`,`asesor`,`rechazos_programaciones`,`consulta_historica`,`supervisor`,`seguimiento_programacion`,`contratista_id`,`tipo_solicitante`,`departamentos`,`bloquear_carga`,`regiones`,`nivel`,`contratista`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RolesEntity) {
        // id, rol and localRolTypeId are bound with bindText and no null check, because the entity
        // exposes them as non-null String. The later nullable fields each choose between bindNull
        // and a typed bind.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rol)
        statement.bindText(3, entity.localRolTypeId)
        // Nullable text pattern used for every optional string column. The value is read once into
        // a local, and a null binds SQL NULL instead of an empty string.
        val _tmpWebView: String? = entity.webView
        if (_tmpWebView == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWebView)
        }
        val _tmpSoporteRemoto: Boolean? = entity.soporteRemoto
        // SQLite has no boolean type, so a Boolean? is stored as an integer. true becomes 1, false
        // becomes 0 and null stays NULL, which keeps "unset" apart from "false". getAllRoles and
        // the single-row readers reverse this mapping.
        val _tmp: Int? = if (_tmpSoporteRemoto == null) null else if (_tmpSoporteRemoto) 1 else 0
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpAsesor: Boolean? = entity.asesor
        val _tmp_1: Int? = if (_tmpAsesor == null) null else if (_tmpAsesor) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        val _tmpRechazosProgramaciones: Boolean? = entity.rechazosProgramaciones
        val _tmp_2: Int? = if (_tmpRechazosProgramaciones == null) null else if (_tmpRechazosProgramaciones) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmpConsultaHistorica: Boolean? = entity.consultaHistorica
        val _tmp_3: Int? = if (_tmpConsultaHistorica == null) null else if (_tmpConsultaHistorica) 1 else 0
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmpSupervisor: Boolean? = entity.supervisor
        val _tmp_4: Int? = if (_tmpSupervisor == null) null else if (_tmpSupervisor) 1 else 0
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4.toLong())
        }
        val _tmpSeguimientoProgramacion: Boolean? = entity.seguimientoProgramacion
        val _tmp_5: Int? = if (_tmpSeguimientoProgramacion == null) null else if (_tmpSeguimientoProgramacion) 1 else 0
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_5.toLong())
        }
        val _tmpContratistaId: String? = entity.contratistaId
        if (_tmpContratistaId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpContratistaId)
        }
        val _tmpTipoSolicitante: String? = entity.tipoSolicitante
        if (_tmpTipoSolicitante == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTipoSolicitante)
        }
        val _tmpDepartamentos: String? = entity.departamentos
        if (_tmpDepartamentos == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDepartamentos)
        }
        // bloquearCarga sits at position 14 between text columns. The bind sequence follows the
        // column list in createQuery, not any grouping by type.
        val _tmpBloquearCarga: Boolean? = entity.bloquearCarga
        val _tmp_6: Int? = if (_tmpBloquearCarga == null) null else if (_tmpBloquearCarga) 1 else 0
        if (_tmp_6 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_6.toLong())
        }
        val _tmpRegiones: String? = entity.regiones
        if (_tmpRegiones == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpRegiones)
        }
        val _tmpNivel: String? = entity.nivel
        if (_tmpNivel == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpNivel)
        }
        val _tmpContratista: String? = entity.contratista
        if (_tmpContratista == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpContratista)
        }
      }
    }
    // The IGNORE adapter binds in exactly the same way as the REPLACE adapter. Only the conflict
    // clause in its SQL differs, so an existing conflicting row is left untouched and the new row
    // is dropped.
    this.__insertAdapterOfRolesEntity_1 = object : EntityInsertAdapter<RolesEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `roles_table` (`id`,`rol`,`local_rol_type_id`,`web_view`,`soporte_remoto`,`asesor`,`rechazos_programaciones`,`consulta_historica`,`supervisor`,`seguimiento_programacion`,`contratista_id`,`tipo_solicitante`,`departamentos`,`bloquear_carga`,`regiones`,`nivel`,`contratista`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Must bind the same 17 positions in the same order as the REPLACE adapter's bind. Any
      // change to one binding block has to be made in all three adapters.
      protected override fun bind(statement: SQLiteStatement, entity: RolesEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rol)
        statement.bindText(3, entity.localRolTypeId)
        val _tmpWebView: String? = entity.webView
        if (_tmpWebView == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWebView)
        }
        val _tmpSoporteRemoto: Boolean? = entity.soporteRemoto
        val _tmp: Int? = if (_tmpSoporteRemoto == null) null else if (_tmpSoporteRemoto) 1 else 0
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpAsesor: Boolean? = entity.asesor
        val _tmp_1: Int? = if (_tmpAsesor == null) null else if (_tmpAsesor) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        val _tmpRechazosProgramaciones: Boolean? = entity.rechazosProgramaciones
        val _tmp_2: Int? = if (_tmpRechazosProgramaciones == null) null else if (_tmpRechazosProgramaciones) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmpConsultaHistorica: Boolean? = entity.consultaHistorica
        val _tmp_3: Int? = if (_tmpConsultaHistorica == null) null else if (_tmpConsultaHistorica) 1 else 0
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmpSupervisor: Boolean? = entity.supervisor
        val _tmp_4: Int? = if (_tmpSupervisor == null) null else if (_tmpSupervisor) 1 else 0
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4.toLong())
        }
        val _tmpSeguimientoProgramacion: Boolean? = entity.seguimientoProgramacion
        val _tmp_5: Int? = if (_tmpSeguimientoProgramacion == null) null else if (_tmpSeguimientoProgramacion) 1 else 0
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_5.toLong())
        }
        val _tmpContratistaId: String? = entity.contratistaId
        if (_tmpContratistaId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpContratistaId)
        }
        val _tmpTipoSolicitante: String? = entity.tipoSolicitante
        if (_tmpTipoSolicitante == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTipoSolicitante)
        }
        val _tmpDepartamentos: String? = entity.departamentos
        if (_tmpDepartamentos == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDepartamentos)
        }
        val _tmpBloquearCarga: Boolean? = entity.bloquearCarga
        val _tmp_6: Int? = if (_tmpBloquearCarga == null) null else if (_tmpBloquearCarga) 1 else 0
        if (_tmp_6 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_6.toLong())
        }
        val _tmpRegiones: String? = entity.regiones
        if (_tmpRegiones == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpRegiones)
        }
        val _tmpNivel: String? = entity.nivel
        if (_tmpNivel == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpNivel)
        }
        val _tmpContratista: String? = entity.contratista
        if (_tmpContratista == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpContratista)
        }
      }
    }
    // The update adapter writes every column of the row whose id matches the entity's id. OR ABORT
    // makes a constraint violation fail the statement and undo its changes, rather than replacing
    // or skipping rows.
    this.__updateAdapterOfRolesEntity = object : EntityDeleteOrUpdateAdapter<RolesEntity>() {
      // There are 18 parameters: 17 for the SET list in the same column order as the inserts, and
      // one more for the WHERE clause on id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `roles_table` SET `id` = ?,`rol` = ?,`local_rol_type_id` = ?,`web_view` = ?,`soporte_remoto` = ?,`asesor` = ?,`rechazos_programaciones` = ?,`consulta_historica` = ?,`supervisor` = ?,`seguimiento_programacion` = ?,`contratista_id` = ?,`tipo_solicitante` = ?,`departamentos` = ?,`bloquear_carga` = ?,`regiones` = ?,`nivel` = ?,`contratista` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RolesEntity) {
        // Positions 1 to 17 bind the same way as in both insert adapters, including the 1/0/NULL
        // Boolean encoding.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rol)
        statement.bindText(3, entity.localRolTypeId)
        val _tmpWebView: String? = entity.webView
        if (_tmpWebView == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWebView)
        }
        val _tmpSoporteRemoto: Boolean? = entity.soporteRemoto
        val _tmp: Int? = if (_tmpSoporteRemoto == null) null else if (_tmpSoporteRemoto) 1 else 0
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpAsesor: Boolean? = entity.asesor
        val _tmp_1: Int? = if (_tmpAsesor == null) null else if (_tmpAsesor) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        val _tmpRechazosProgramaciones: Boolean? = entity.rechazosProgramaciones
        val _tmp_2: Int? = if (_tmpRechazosProgramaciones == null) null else if (_tmpRechazosProgramaciones) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmpConsultaHistorica: Boolean? = entity.consultaHistorica
        val _tmp_3: Int? = if (_tmpConsultaHistorica == null) null else if (_tmpConsultaHistorica) 1 else 0
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmpSupervisor: Boolean? = entity.supervisor
        val _tmp_4: Int? = if (_tmpSupervisor == null) null else if (_tmpSupervisor) 1 else 0
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4.toLong())
        }
        val _tmpSeguimientoProgramacion: Boolean? = entity.seguimientoProgramacion
        val _tmp_5: Int? = if (_tmpSeguimientoProgramacion == null) null else if (_tmpSeguimientoProgramacion) 1 else 0
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_5.toLong())
        }
        val _tmpContratistaId: String? = entity.contratistaId
        if (_tmpContratistaId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpContratistaId)
        }
        val _tmpTipoSolicitante: String? = entity.tipoSolicitante
        if (_tmpTipoSolicitante == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTipoSolicitante)
        }
        val _tmpDepartamentos: String? = entity.departamentos
        if (_tmpDepartamentos == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDepartamentos)
        }
        val _tmpBloquearCarga: Boolean? = entity.bloquearCarga
        val _tmp_6: Int? = if (_tmpBloquearCarga == null) null else if (_tmpBloquearCarga) 1 else 0
        if (_tmp_6 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_6.toLong())
        }
        val _tmpRegiones: String? = entity.regiones
        if (_tmpRegiones == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpRegiones)
        }
        val _tmpNivel: String? = entity.nivel
        if (_tmpNivel == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpNivel)
        }
        val _tmpContratista: String? = entity.contratista
        if (_tmpContratista == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpContratista)
        }
        // Parameter 18 is the WHERE key. Because SET id binds the same entity.id, an update never
        // changes a row's key. An entity whose id has no row matches nothing and counts as 0
        // changed rows.
        statement.bindText(18, entity.id)
      }
    }
  }

  /**
   * Writes one role, replacing any row that conflicts with it. It returns nothing, so callers
   * cannot tell an insert from a replacement.
   */
  public override suspend fun insertReplace(roleEntity: RolesEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRolesEntity.insert(_connection, roleEntity)
  }

  /**
   * Inserts one role unless it conflicts with an existing row. The returned Long is the SQLite
   * rowid of the new row, not the text id column. Room reports -1 when the row was ignored, so a
   * caller can detect an existing id by checking for -1.
   */
  public override suspend fun insertIgnore(roleEntity: RolesEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfRolesEntity_1.insertAndReturnId(_connection, roleEntity)
    _result
  }

  /**
   * Inserts or replaces a whole list through the REPLACE adapter inside one transaction. An empty
   * list writes nothing. If a later entity conflicts with an earlier one on the primary key, the
   * later one wins.
   */
  public override suspend fun insert(roles: List<RolesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRolesEntity.insert(_connection, roles)
  }

  /**
   * Updates one role matched by id and returns the number of rows changed: 1 when the id exists
   * and 0 when it does not.
   */
  public override suspend fun updateRole(roleEntity: RolesEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle runs the UPDATE for this entity and returns its changed-row count. The count is added
    // to a running total that starts at 0.
    _result += __updateAdapterOfRolesEntity.handle(_connection, roleEntity)
    _result
  }

  /**
   * Updates each entity in the list by id within one transaction and returns the total rows
   * changed. For example, three entities of which two exist return 2, and an empty list returns 0.
   */
  public override suspend fun updateRole(roleEntityList: List<RolesEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the same prepared UPDATE once per entity and sums the changes. If one
    // update aborts, the error leaves the transaction, which undoes the earlier updates in this
    // call.
    _result += __updateAdapterOfRolesEntity.handleMultiple(_connection, roleEntityList)
    _result
  }

  /**
   * Reads every row of roles_table into a new list, in whatever order SQLite returns them, since
   * the query has no ORDER BY. An empty table gives an empty list, never null.
   */
  public override suspend fun getAllRoles(): List<RolesEntity> {
    val _sql: String = "SELECT * FROM roles_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, and reused for every row.
        // getColumnIndexOrThrow fails immediately if a column this mapping expects is missing from
        // SELECT *.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRol: Int = getColumnIndexOrThrow(_stmt, "rol")
        val _columnIndexOfLocalRolTypeId: Int = getColumnIndexOrThrow(_stmt, "local_rol_type_id")
        val _columnIndexOfWebView: Int = getColumnIndexOrThrow(_stmt, "web_view")
        val _columnIndexOfSoporteRemoto: Int = getColumnIndexOrThrow(_stmt, "soporte_remoto")
        val _columnIndexOfAsesor: Int = getColumnIndexOrThrow(_stmt, "asesor")
        val _columnIndexOfRechazosProgramaciones: Int = getColumnIndexOrThrow(_stmt, "rechazos_programaciones")
        val _columnIndexOfConsultaHistorica: Int = getColumnIndexOrThrow(_stmt, "consulta_historica")
        val _columnIndexOfSupervisor: Int = getColumnIndexOrThrow(_stmt, "supervisor")
        val _columnIndexOfSeguimientoProgramacion: Int = getColumnIndexOrThrow(_stmt, "seguimiento_programacion")
        val _columnIndexOfContratistaId: Int = getColumnIndexOrThrow(_stmt, "contratista_id")
        val _columnIndexOfTipoSolicitante: Int = getColumnIndexOrThrow(_stmt, "tipo_solicitante")
        val _columnIndexOfDepartamentos: Int = getColumnIndexOrThrow(_stmt, "departamentos")
        val _columnIndexOfBloquearCarga: Int = getColumnIndexOrThrow(_stmt, "bloquear_carga")
        val _columnIndexOfRegiones: Int = getColumnIndexOrThrow(_stmt, "regiones")
        val _columnIndexOfNivel: Int = getColumnIndexOrThrow(_stmt, "nivel")
        val _columnIndexOfContratista: Int = getColumnIndexOrThrow(_stmt, "contratista")
        // A mutable list collects each row, and it is returned as the List result once the loop
        // ends.
        val _result: MutableList<RolesEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, so the loop body runs
        // exactly once per row.
        while (_stmt.step()) {
          val _item: RolesEntity
          val _tmpId: String
          // The first three columns are read with getText and no isNull check, because the entity
          // declares them as non-null strings.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRol: String
          _tmpRol = _stmt.getText(_columnIndexOfRol)
          val _tmpLocalRolTypeId: String
          _tmpLocalRolTypeId = _stmt.getText(_columnIndexOfLocalRolTypeId)
          // Optional text columns check isNull first, so SQL NULL becomes a Kotlin null rather
          // than being passed to getText.
          val _tmpWebView: String?
          if (_stmt.isNull(_columnIndexOfWebView)) {
            _tmpWebView = null
          } else {
            _tmpWebView = _stmt.getText(_columnIndexOfWebView)
          }
          // Boolean columns are read as a nullable integer, which the next step turns into a
          // Boolean?. For example, stored 1 gives true, 0 gives false and NULL gives null. Any
          // other non-zero value also reads as true.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSoporteRemoto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSoporteRemoto).toInt()
          }
          // let runs only when the integer is non-null, so a NULL column stays null and is never
          // read as false.
          val _tmpSoporteRemoto: Boolean?
          _tmpSoporteRemoto = _tmp?.let { _tmp != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAsesor)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAsesor).toInt()
          }
          val _tmpAsesor: Boolean?
          _tmpAsesor = _tmp_1?.let { _tmp_1 != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfRechazosProgramaciones)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRechazosProgramaciones).toInt()
          }
          val _tmpRechazosProgramaciones: Boolean?
          _tmpRechazosProgramaciones = _tmp_2?.let { _tmp_2 != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfConsultaHistorica)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfConsultaHistorica).toInt()
          }
          val _tmpConsultaHistorica: Boolean?
          _tmpConsultaHistorica = _tmp_3?.let { _tmp_3 != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfSupervisor)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfSupervisor).toInt()
          }
          val _tmpSupervisor: Boolean?
          _tmpSupervisor = _tmp_4?.let { _tmp_4 != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfSeguimientoProgramacion)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfSeguimientoProgramacion).toInt()
          }
          val _tmpSeguimientoProgramacion: Boolean?
          _tmpSeguimientoProgramacion = _tmp_5?.let { _tmp_5 != 0 }
          val _tmpContratistaId: String?
          if (_stmt.isNull(_columnIndexOfContratistaId)) {
            _tmpContratistaId = null
          } else {
            _tmpContratistaId = _stmt.getText(_columnIndexOfContratistaId)
          }
          val _tmpTipoSolicitante: String?
          if (_stmt.isNull(_columnIndexOfTipoSolicitante)) {
            _tmpTipoSolicitante = null
          } else {
            _tmpTipoSolicitante = _stmt.getText(_columnIndexOfTipoSolicitante)
          }
          val _tmpDepartamentos: String?
          if (_stmt.isNull(_columnIndexOfDepartamentos)) {
            _tmpDepartamentos = null
          } else {
            _tmpDepartamentos = _stmt.getText(_columnIndexOfDepartamentos)
          }
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfBloquearCarga)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfBloquearCarga).toInt()
          }
          val _tmpBloquearCarga: Boolean?
          _tmpBloquearCarga = _tmp_6?.let { _tmp_6 != 0 }
          val _tmpRegiones: String?
          if (_stmt.isNull(_columnIndexOfRegiones)) {
            _tmpRegiones = null
          } else {
            _tmpRegiones = _stmt.getText(_columnIndexOfRegiones)
          }
          val _tmpNivel: String?
          if (_stmt.isNull(_columnIndexOfNivel)) {
            _tmpNivel = null
          } else {
            _tmpNivel = _stmt.getText(_columnIndexOfNivel)
          }
          val _tmpContratista: String?
          if (_stmt.isNull(_columnIndexOfContratista)) {
            _tmpContratista = null
          } else {
            _tmpContratista = _stmt.getText(_columnIndexOfContratista)
          }
          // The constructor arguments are positional, so their order must match RolesEntity's
          // parameter list. Swapping two fields of the same type would still compile but put
          // values in the wrong fields.
          _item = RolesEntity(_tmpId,_tmpRol,_tmpLocalRolTypeId,_tmpWebView,_tmpSoporteRemoto,_tmpAsesor,_tmpRechazosProgramaciones,_tmpConsultaHistorica,_tmpSupervisor,_tmpSeguimientoProgramacion,_tmpContratistaId,_tmpTipoSolicitante,_tmpDepartamentos,_tmpBloquearCarga,_tmpRegiones,_tmpNivel,_tmpContratista)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing here runs after the list has been returned from try, and also runs on any
        // exception.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one role by its id column. It returns null when no row matches, and returns only the
   * first row when more than one matches.
   */
  public override suspend fun getRoleById(roleId: String): RolesEntity? {
    val _sql: String = "SELECT * FROM roles_table WHERE id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query has one placeholder, so the argument always goes to index 1.
        var _argIndex: Int = 1
        // roleId is bound as a parameter rather than built into the SQL text, so any characters in
        // it are matched literally.
        _stmt.bindText(_argIndex, roleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRol: Int = getColumnIndexOrThrow(_stmt, "rol")
        val _columnIndexOfLocalRolTypeId: Int = getColumnIndexOrThrow(_stmt, "local_rol_type_id")
        val _columnIndexOfWebView: Int = getColumnIndexOrThrow(_stmt, "web_view")
        val _columnIndexOfSoporteRemoto: Int = getColumnIndexOrThrow(_stmt, "soporte_remoto")
        val _columnIndexOfAsesor: Int = getColumnIndexOrThrow(_stmt, "asesor")
        val _columnIndexOfRechazosProgramaciones: Int = getColumnIndexOrThrow(_stmt, "rechazos_programaciones")
        val _columnIndexOfConsultaHistorica: Int = getColumnIndexOrThrow(_stmt, "consulta_historica")
        val _columnIndexOfSupervisor: Int = getColumnIndexOrThrow(_stmt, "supervisor")
        val _columnIndexOfSeguimientoProgramacion: Int = getColumnIndexOrThrow(_stmt, "seguimiento_programacion")
        val _columnIndexOfContratistaId: Int = getColumnIndexOrThrow(_stmt, "contratista_id")
        val _columnIndexOfTipoSolicitante: Int = getColumnIndexOrThrow(_stmt, "tipo_solicitante")
        val _columnIndexOfDepartamentos: Int = getColumnIndexOrThrow(_stmt, "departamentos")
        val _columnIndexOfBloquearCarga: Int = getColumnIndexOrThrow(_stmt, "bloquear_carga")
        val _columnIndexOfRegiones: Int = getColumnIndexOrThrow(_stmt, "regiones")
        val _columnIndexOfNivel: Int = getColumnIndexOrThrow(_stmt, "nivel")
        val _columnIndexOfContratista: Int = getColumnIndexOrThrow(_stmt, "contratista")
        val _result: RolesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRol: String
          _tmpRol = _stmt.getText(_columnIndexOfRol)
          val _tmpLocalRolTypeId: String
          _tmpLocalRolTypeId = _stmt.getText(_columnIndexOfLocalRolTypeId)
          val _tmpWebView: String?
          if (_stmt.isNull(_columnIndexOfWebView)) {
            _tmpWebView = null
          } else {
            _tmpWebView = _stmt.getText(_columnIndexOfWebView)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSoporteRemoto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSoporteRemoto).toInt()
          }
          val _tmpSoporteRemoto: Boolean?
          _tmpSoporteRemoto = _tmp?.let { _tmp != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAsesor)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAsesor).toInt()
          }
          val _tmpAsesor: Boolean?
          _tmpAsesor = _tmp_1?.let { _tmp_1 != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfRechazosProgramaciones)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRechazosProgramaciones).toInt()
          }
          val _tmpRechazosProgramaciones: Boolean?
          _tmpRechazosProgramaciones = _tmp_2?.let { _tmp_2 != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfConsultaHistorica)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfConsultaHistorica).toInt()
          }
          val _tmpConsultaHistorica: Boolean?
          _tmpConsultaHistorica = _tmp_3?.let { _tmp_3 != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfSupervisor)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfSupervisor).toInt()
          }
          val _tmpSupervisor: Boolean?
          _tmpSupervisor = _tmp_4?.let { _tmp_4 != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfSeguimientoProgramacion)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfSeguimientoProgramacion).toInt()
          }
          val _tmpSeguimientoProgramacion: Boolean?
          _tmpSeguimientoProgramacion = _tmp_5?.let { _tmp_5 != 0 }
          val _tmpContratistaId: String?
          if (_stmt.isNull(_columnIndexOfContratistaId)) {
            _tmpContratistaId = null
          } else {
            _tmpContratistaId = _stmt.getText(_columnIndexOfContratistaId)
          }
          val _tmpTipoSolicitante: String?
          if (_stmt.isNull(_columnIndexOfTipoSolicitante)) {
            _tmpTipoSolicitante = null
          } else {
            _tmpTipoSolicitante = _stmt.getText(_columnIndexOfTipoSolicitante)
          }
          val _tmpDepartamentos: String?
          if (_stmt.isNull(_columnIndexOfDepartamentos)) {
            _tmpDepartamentos = null
          } else {
            _tmpDepartamentos = _stmt.getText(_columnIndexOfDepartamentos)
          }
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfBloquearCarga)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfBloquearCarga).toInt()
          }
          val _tmpBloquearCarga: Boolean?
          _tmpBloquearCarga = _tmp_6?.let { _tmp_6 != 0 }
          val _tmpRegiones: String?
          if (_stmt.isNull(_columnIndexOfRegiones)) {
            _tmpRegiones = null
          } else {
            _tmpRegiones = _stmt.getText(_columnIndexOfRegiones)
          }
          val _tmpNivel: String?
          if (_stmt.isNull(_columnIndexOfNivel)) {
            _tmpNivel = null
          } else {
            _tmpNivel = _stmt.getText(_columnIndexOfNivel)
          }
          val _tmpContratista: String?
          if (_stmt.isNull(_columnIndexOfContratista)) {
            _tmpContratista = null
          } else {
            _tmpContratista = _stmt.getText(_columnIndexOfContratista)
          }
          // Builds the entity in the same positional order as getAllRoles, using the same null and
          // Boolean handling for every column.
          _result = RolesEntity(_tmpId,_tmpRol,_tmpLocalRolTypeId,_tmpWebView,_tmpSoporteRemoto,_tmpAsesor,_tmpRechazosProgramaciones,_tmpConsultaHistorica,_tmpSupervisor,_tmpSeguimientoProgramacion,_tmpContratistaId,_tmpTipoSolicitante,_tmpDepartamentos,_tmpBloquearCarga,_tmpRegiones,_tmpNivel,_tmpContratista)
        } else {
          // No matching row gives a null result rather than an exception. Callers must handle
          // null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a role by its local_rol_type_id column. It returns the first matching row or null.
   * Without ORDER BY, the shown code does not fix which row comes first when several share the
   * value.
   */
  public override suspend fun getRoleByLocalRoleTypeId(localRoleTypeId: String): RolesEntity? {
    val _sql: String = "SELECT * FROM roles_table WHERE local_rol_type_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // localRoleTypeId is bound as text to the only placeholder. A value with no matching row
        // leads to the null result below.
        _stmt.bindText(_argIndex, localRoleTypeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRol: Int = getColumnIndexOrThrow(_stmt, "rol")
        val _columnIndexOfLocalRolTypeId: Int = getColumnIndexOrThrow(_stmt, "local_rol_type_id")
        val _columnIndexOfWebView: Int = getColumnIndexOrThrow(_stmt, "web_view")
        val _columnIndexOfSoporteRemoto: Int = getColumnIndexOrThrow(_stmt, "soporte_remoto")
        val _columnIndexOfAsesor: Int = getColumnIndexOrThrow(_stmt, "asesor")
        val _columnIndexOfRechazosProgramaciones: Int = getColumnIndexOrThrow(_stmt, "rechazos_programaciones")
        val _columnIndexOfConsultaHistorica: Int = getColumnIndexOrThrow(_stmt, "consulta_historica")
        val _columnIndexOfSupervisor: Int = getColumnIndexOrThrow(_stmt, "supervisor")
        val _columnIndexOfSeguimientoProgramacion: Int = getColumnIndexOrThrow(_stmt, "seguimiento_programacion")
        val _columnIndexOfContratistaId: Int = getColumnIndexOrThrow(_stmt, "contratista_id")
        val _columnIndexOfTipoSolicitante: Int = getColumnIndexOrThrow(_stmt, "tipo_solicitante")
        val _columnIndexOfDepartamentos: Int = getColumnIndexOrThrow(_stmt, "departamentos")
        val _columnIndexOfBloquearCarga: Int = getColumnIndexOrThrow(_stmt, "bloquear_carga")
        val _columnIndexOfRegiones: Int = getColumnIndexOrThrow(_stmt, "regiones")
        val _columnIndexOfNivel: Int = getColumnIndexOrThrow(_stmt, "nivel")
        val _columnIndexOfContratista: Int = getColumnIndexOrThrow(_stmt, "contratista")
        val _result: RolesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRol: String
          _tmpRol = _stmt.getText(_columnIndexOfRol)
          val _tmpLocalRolTypeId: String
          _tmpLocalRolTypeId = _stmt.getText(_columnIndexOfLocalRolTypeId)
          val _tmpWebView: String?
          if (_stmt.isNull(_columnIndexOfWebView)) {
            _tmpWebView = null
          } else {
            _tmpWebView = _stmt.getText(_columnIndexOfWebView)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSoporteRemoto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSoporteRemoto).toInt()
          }
          val _tmpSoporteRemoto: Boolean?
          _tmpSoporteRemoto = _tmp?.let { _tmp != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAsesor)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAsesor).toInt()
          }
          val _tmpAsesor: Boolean?
          _tmpAsesor = _tmp_1?.let { _tmp_1 != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfRechazosProgramaciones)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRechazosProgramaciones).toInt()
          }
          val _tmpRechazosProgramaciones: Boolean?
          _tmpRechazosProgramaciones = _tmp_2?.let { _tmp_2 != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfConsultaHistorica)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfConsultaHistorica).toInt()
          }
          val _tmpConsultaHistorica: Boolean?
          _tmpConsultaHistorica = _tmp_3?.let { _tmp_3 != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfSupervisor)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfSupervisor).toInt()
          }
          val _tmpSupervisor: Boolean?
          _tmpSupervisor = _tmp_4?.let { _tmp_4 != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfSeguimientoProgramacion)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfSeguimientoProgramacion).toInt()
          }
          val _tmpSeguimientoProgramacion: Boolean?
          _tmpSeguimientoProgramacion = _tmp_5?.let { _tmp_5 != 0 }
          val _tmpContratistaId: String?
          if (_stmt.isNull(_columnIndexOfContratistaId)) {
            _tmpContratistaId = null
          } else {
            _tmpContratistaId = _stmt.getText(_columnIndexOfContratistaId)
          }
          val _tmpTipoSolicitante: String?
          if (_stmt.isNull(_columnIndexOfTipoSolicitante)) {
            _tmpTipoSolicitante = null
          } else {
            _tmpTipoSolicitante = _stmt.getText(_columnIndexOfTipoSolicitante)
          }
          val _tmpDepartamentos: String?
          if (_stmt.isNull(_columnIndexOfDepartamentos)) {
            _tmpDepartamentos = null
          } else {
            _tmpDepartamentos = _stmt.getText(_columnIndexOfDepartamentos)
          }
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfBloquearCarga)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfBloquearCarga).toInt()
          }
          val _tmpBloquearCarga: Boolean?
          _tmpBloquearCarga = _tmp_6?.let { _tmp_6 != 0 }
          val _tmpRegiones: String?
          if (_stmt.isNull(_columnIndexOfRegiones)) {
            _tmpRegiones = null
          } else {
            _tmpRegiones = _stmt.getText(_columnIndexOfRegiones)
          }
          val _tmpNivel: String?
          if (_stmt.isNull(_columnIndexOfNivel)) {
            _tmpNivel = null
          } else {
            _tmpNivel = _stmt.getText(_columnIndexOfNivel)
          }
          val _tmpContratista: String?
          if (_stmt.isNull(_columnIndexOfContratista)) {
            _tmpContratista = null
          } else {
            _tmpContratista = _stmt.getText(_columnIndexOfContratista)
          }
          _result = RolesEntity(_tmpId,_tmpRol,_tmpLocalRolTypeId,_tmpWebView,_tmpSoporteRemoto,_tmpAsesor,_tmpRechazosProgramaciones,_tmpConsultaHistorica,_tmpSupervisor,_tmpSeguimientoProgramacion,_tmpContratistaId,_tmpTipoSolicitante,_tmpDepartamentos,_tmpBloquearCarga,_tmpRegiones,_tmpNivel,_tmpContratista)
        } else {
          // No row has this local_rol_type_id, so null is returned.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of roles_table in one writable transaction and returns how many rows were
   * removed. An already empty table returns 0.
   */
  public override suspend fun truncateTable(): Int {
    // A DELETE with no WHERE clause removes all rows but keeps the table and its schema.
    val _sql: String = "DELETE FROM roles_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so a single step runs the whole statement. The return
        // value of step is not needed.
        _stmt.step()
        // Reads SQLite's count of rows changed by the last statement on this connection, which is
        // the DELETE just run. For example, a table with 5 rows gives 5. This must run before any
        // other statement on the connection, or the count would describe that statement instead.
        getTotalChangedRows(_connection)
      } finally {
        // Releases the prepared DELETE whether or not stepping or reading the count throws.
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converter classes this DAO needs from the database, which is none.
   */
  public companion object {
    /**
     * Empty because every column is a String or a Boolean?. Strings are bound directly and
     * Booleans are converted inline to 1, 0 or NULL, so no converter class is needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
