/*
 * Dagger module that opens the app's Room database and exposes its DependencyDao. Both are
 * singletons, so the graph shares one database instance and the DAO taken from it.
 */
package com.global.imac.monitoreo.di.modules

import android.app.Application
import androidx.room.Room
import com.global.imac.monitoreo.data.local.room.config.MonitoringDataBase
import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {

    @Singleton
    @Provides
    fun getDataBaseProvider(application: Application): MonitoringDataBase {
        // This name is the on-disk database file, so renaming it opens a new, empty database.
        return Room.databaseBuilder(
            application,
            MonitoringDataBase::class.java,
            "Monitoring360"
        ).build()
    }

    @Singleton
    @Provides
    fun getDependencyDaoProvider(dataBase: MonitoringDataBase): DependencyDao {
        return dataBase.dependencyDao
    }

}
