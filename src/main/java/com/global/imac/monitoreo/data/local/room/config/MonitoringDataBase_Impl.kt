/*
 * Implements MonitoringDataBase by supplying the callbacks RoomDatabase uses to create, drop,
 * validate and track its single table, dependency_table. createOpenDelegate returns an object that
 * builds the tables and stamps room_master_table with a schema hash, and drops FTS sync triggers
 * before migration. Its onValidateSchema compares the expected column layout with what the open
 * file reports. createInvalidationTracker registers dependency_table so writes to it can be
 * observed, and clearAllTables empties it. The DAO is built lazily on first access, is handed this
 * database so its queries run through it, and is then reused.
 */
package com.global.imac.monitoreo.data.local.room.config

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao
import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao_Impl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class MonitoringDataBase_Impl : MonitoringDataBase() {
    /**
     * Built on the first read of dependencyDao and reused afterwards; Kotlin's default lazy mode
     * is synchronized, so concurrent first reads still produce one instance.
     */
    private val _dependencyDao: Lazy<DependencyDao> = lazy {
        DependencyDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The version 2 here must match the @Database version. The first hash string is the same
        // value createAllTables writes into room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
                "eb343c2d584d1975d9d7b106b6ac2e5f", "b38ea79a086c3f9a5173506c9be710cf") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // Column types and NOT NULL flags here must agree with onValidateSchema and with
                // the bind order in DependencyDao_Impl. logo360 is the only column without NOT
                // NULL, and id is the primary key, so the DAO's INSERT OR REPLACE overwrites a row
                // with the same id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `dependency_table` (`id` INTEGER NOT NULL, `area` TEXT NOT NULL, `state` TEXT NOT NULL, `active` TEXT NOT NULL, `background_color` TEXT NOT NULL, `logo360` TEXT, `dependency` TEXT NOT NULL, `workstation` TEXT NOT NULL, `area_type` INTEGER NOT NULL, `logo` TEXT NOT NULL, `sector` TEXT NOT NULL, `user_type` INTEGER NOT NULL, `service_type` INTEGER NOT NULL, `alias_sector` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // A fixed id with OR REPLACE means repeated runs overwrite the stored hash instead
                // of adding rows.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb343c2d584d1975d9d7b106b6ac2e5f')")
            }

            // Only dependency_table is dropped; room_master_table is left in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `dependency_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Runs on every open so the tracker from createInvalidationTracker is attached to
                // this connection before queries run.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection): Unit {
                // Clears FTS sync triggers before any migration step touches the tables.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection): Unit {
            }

            // Builds the expected TableInfo for dependency_table and compares it with the layout
            // read from the file. On a mismatch it returns false with an Expected/Found message
            // holding both descriptions; otherwise it returns true.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                val _columnsDependencyTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Arguments are name, SQL type, NOT NULL flag, position in the primary key (1 for
                // id, 0 for every other column), default value and origin.
                _columnsDependencyTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("area", TableInfo.Column("area", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("active", TableInfo.Column("active", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("background_color", TableInfo.Column("background_color",
                    "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The false flag matches logo360 being created without NOT NULL; every other
                // column passes true.
                _columnsDependencyTable.put("logo360", TableInfo.Column("logo360", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("dependency", TableInfo.Column("dependency", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("workstation", TableInfo.Column("workstation", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("area_type", TableInfo.Column("area_type", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("logo", TableInfo.Column("logo", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("sector", TableInfo.Column("sector", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("user_type", TableInfo.Column("user_type", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("service_type", TableInfo.Column("service_type",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDependencyTable.put("alias_sector", TableInfo.Column("alias_sector", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected for this table.
                val _foreignKeysDependencyTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDependencyTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDependencyTable: TableInfo = TableInfo("dependency_table",
                    _columnsDependencyTable, _foreignKeysDependencyTable, _indicesDependencyTable)
                // Reads the actual columns, foreign keys and indices of dependency_table through
                // the given connection.
                val _existingDependencyTable: TableInfo = read(connection, "dependency_table")
                // For example, a file whose logo column allowed NULL would differ in nullability
                // from the expected layout and fail here.
                if (!_infoDependencyTable.equals(_existingDependencyTable)) {
                    return RoomOpenDelegate.ValidationResult(false, """
      |dependency_table(com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity).
      | Expected:
      |""".trimMargin() + _infoDependencyTable + """
      |
      | Found:
      |""".trimMargin() + _existingDependencyTable)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * No shadow tables or views are involved, so dependency_table is the only table tracked.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dependency_table")
    }

    public override fun clearAllTables() {
        // Deletes every row of dependency_table. The false argument states that the table has no
        // foreign keys.
        super.performClear(false, "dependency_table")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO's entry maps to the empty list that DependencyDao_Impl.getRequiredConverters
        // returns.
        _typeConvertersMap.put(DependencyDao::class, DependencyDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, and createAutoMigrations below ignores its argument
     * and returns an empty list.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out
            AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the single lazily built DependencyDao_Impl bound to this database.
     */
    public override val dependencyDao: DependencyDao
        get() = _dependencyDao.value
}
