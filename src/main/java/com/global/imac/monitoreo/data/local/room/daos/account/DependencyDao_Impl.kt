/*
 * Implements DependencyDao on a RoomDatabase by running SQL through performSuspending, which hands
 * each block a connection while the caller suspends. Inserts go through one EntityInsertAdapter
 * that binds an entity's fields, in column order, into an INSERT OR REPLACE statement. The read
 * maps the first result row back into a DependencyEntity, or null if the table is empty. The
 * delete reports how many rows it removed. Writes run read-write inside a transaction, while the
 * read runs read-only without one, and every prepared statement is closed in a finally block.
 */
package com.global.imac.monitoreo.data.local.room.daos.account

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class DependencyDao_Impl(
    __db: RoomDatabase,
) : DependencyDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insert. Its column list and its bind order must stay
     * aligned with each other and with the table created in MonitoringDataBase_Impl.
     */
    private val __insertAdapterOfDependencyEntity: EntityInsertAdapter<DependencyEntity>

    init {
        // The constructor parameter is assigned to the same-named property here, because the
        // property is declared without an initializer.
        this.__db = __db
        this.__insertAdapterOfDependencyEntity = object : EntityInsertAdapter<DependencyEntity>() {
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `dependency_table` (`id`,`area`,`state`,`active`,`background_color`,`logo360`,`dependency`,`workstation`,`area_type`,`logo`,`sector`,`user_type`,`service_type`,`alias_sector`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Bind indices start at 1 and follow the column list in createQuery, so position 6 is
            // logo360 and position 14 is alias_sector.
            protected override fun bind(statement: SQLiteStatement, entity: DependencyEntity) {
                // Int fields are widened to Long for binding, and getDependency narrows them back
                // with toInt, so these values round-trip exactly only within Int range.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.area)
                statement.bindText(3, entity.state)
                statement.bindText(4, entity.active)
                statement.bindText(5, entity.backgroundColor)
                // logo360 is the only nullable field. It is read once into a local so the null
                // check and the bind see the same value, and a null is stored as SQL NULL.
                val _tmpLogo360: String? = entity.logo360
                if (_tmpLogo360 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpLogo360)
                }
                statement.bindText(7, entity.dependency)
                statement.bindText(8, entity.workstation)
                statement.bindLong(9, entity.areaType.toLong())
                statement.bindText(10, entity.logo)
                statement.bindText(11, entity.sector)
                statement.bindLong(12, entity.userType.toLong())
                statement.bindLong(13, entity.serviceType.toLong())
                statement.bindText(14, entity.aliasSector)
            }
        }
    }

    /**
     * Runs as a write (read-only false) inside a transaction. Because of REPLACE, inserting id 5
     * twice leaves one row holding the second call's values.
     */
    public override suspend fun insert(dependencyEntity: DependencyEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDependencyEntity.insert(_connection, dependencyEntity)
    }

    public override suspend fun getDependency(): DependencyEntity? {
        val _sql: String = "SELECT * FROM dependency_table LIMIT 1"
        // Runs read-only and outside a transaction. With LIMIT 1 and a single step(), at most one
        // row is mapped.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Each column position is looked up by name once, before stepping, and a missing
                // column throws instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
                    "background_color")
                val _columnIndexOfLogo360: Int = getColumnIndexOrThrow(_stmt, "logo360")
                val _columnIndexOfDependency: Int = getColumnIndexOrThrow(_stmt, "dependency")
                val _columnIndexOfWorkstation: Int = getColumnIndexOrThrow(_stmt, "workstation")
                val _columnIndexOfAreaType: Int = getColumnIndexOrThrow(_stmt, "area_type")
                val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
                val _columnIndexOfSector: Int = getColumnIndexOrThrow(_stmt, "sector")
                val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
                val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "service_type")
                val _columnIndexOfAliasSector: Int = getColumnIndexOrThrow(_stmt, "alias_sector")
                val _result: DependencyEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The INTEGER column is read as Long and narrowed with toInt to fit the
                    // entity's Int field.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpArea: String
                    _tmpArea = _stmt.getText(_columnIndexOfArea)
                    val _tmpState: String
                    _tmpState = _stmt.getText(_columnIndexOfState)
                    val _tmpActive: String
                    _tmpActive = _stmt.getText(_columnIndexOfActive)
                    val _tmpBackgroundColor: String
                    _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
                    val _tmpLogo360: String?
                    if (_stmt.isNull(_columnIndexOfLogo360)) {
                        _tmpLogo360 = null
                    } else {
                        _tmpLogo360 = _stmt.getText(_columnIndexOfLogo360)
                    }
                    val _tmpDependency: String
                    _tmpDependency = _stmt.getText(_columnIndexOfDependency)
                    val _tmpWorkstation: String
                    _tmpWorkstation = _stmt.getText(_columnIndexOfWorkstation)
                    val _tmpAreaType: Int
                    _tmpAreaType = _stmt.getLong(_columnIndexOfAreaType).toInt()
                    val _tmpLogo: String
                    _tmpLogo = _stmt.getText(_columnIndexOfLogo)
                    val _tmpSector: String
                    _tmpSector = _stmt.getText(_columnIndexOfSector)
                    val _tmpUserType: Int
                    _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
                    val _tmpServiceType: Int
                    _tmpServiceType = _stmt.getLong(_columnIndexOfServiceType).toInt()
                    val _tmpAliasSector: String
                    _tmpAliasSector = _stmt.getText(_columnIndexOfAliasSector)
                    // Arguments are positional and are passed in the order the DependencyEntity
                    // constructor takes them.
                    _result =
                            DependencyEntity(_tmpId,_tmpArea,_tmpState,_tmpActive,_tmpBackgroundColor,_tmpLogo360,_tmpDependency,_tmpWorkstation,_tmpAreaType,_tmpLogo,_tmpSector,_tmpUserType,_tmpServiceType,_tmpAliasSector)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup throws or
                // the mapping fails.
                _stmt.close()
            }
        }
    }

    public override suspend fun truncateTable(): Int {
        val _sql: String = "DELETE FROM dependency_table"
        // Runs as a write inside a transaction, like insert.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE returns no result rows, so one step() executes it completely.
                _stmt.step()
                // Returns the number of rows the DELETE removed, for example 1 when the table held
                // one dependency row and 0 when it was already empty.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because this DAO uses no type converters; MonitoringDataBase_Impl records this
         * list under DependencyDao.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
