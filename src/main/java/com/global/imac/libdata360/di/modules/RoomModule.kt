/*
 * Koin module that builds one Room database and registers each of its DAOs as its own singleton,
 * so every injected DAO comes from that same database instance, created on first request.
 */
package com.global.imac.libdata360.di.modules

import androidx.room.Room

import com.global.imac.libdata360.data.local.room.config.Database360

import org.koin.dsl.module

val roomModule = module {
    single {
        // get() supplies the Android Context from Koin; only the 19-to-20 upgrade has an explicit
        // migration, and any upgrade without a registered path recreates the database, discarding
        // stored data.
        Room.databaseBuilder(get(), Database360::class.java, "Database360").addMigrations(Database360.MIGRATION_19_20)
            .fallbackToDestructiveMigration(true).build()
    }

    // Each DAO definition resolves the shared database singleton, so adding one here needs a
    // matching property on Database360.
    single { get<Database360>().profile360Dao }
    single { get<Database360>().rolesDao }
    single { get<Database360>().propsRolesDao }
    single { get<Database360>().deviceDao }
    single { get<Database360>().monitoringDao }

    single { get<Database360>().workingDayDao }

    single { get<Database360>().fileMessageDao }
    single { get<Database360>().messageDao }
    single { get<Database360>().chatRequestedDao }
    single { get<Database360>().roomsDao }
    single { get<Database360>().roomMembersDao }
    single { get<Database360>().userDao }


    single { get<Database360>().privateCameraDao }
    single { get<Database360>().videoSavedDao }
    single { get<Database360>().videoUserProfileDao }

    single { get<Database360>().catalogsPocDao }
    single { get<Database360>().activityEvidencesLocalDao }
    single { get<Database360>().activityTraceabilityDao }
    single { get<Database360>().activityTraceabilityEvidenceDao }
    single { get<Database360>().collaboratorActivityDao }
    single { get<Database360>().collaboratorActivityGroupDao }
    single { get<Database360>().scheduleUserDao }
    single { get<Database360>().collaboratorDao }
    single { get<Database360>().subActivityDao }
}
