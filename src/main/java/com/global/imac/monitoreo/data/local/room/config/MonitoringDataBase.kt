/*
 * Declares a Room database at schema version 2 whose only table holds DependencyEntity rows,
 * reached through one DependencyDao; DB_NAME holds the database name string.
 */
package com.global.imac.monitoreo.data.local.room.config

import androidx.room.Database
import androidx.room.RoomDatabase
import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao
import com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity

@Database(
    entities = [
        DependencyEntity::class,
    ],
    version = 2
)

abstract class MonitoringDataBase : RoomDatabase() {
    abstract val dependencyDao: DependencyDao

    companion object {
        const val DB_NAME = "Monitoring360"
    }
}
