/*
 * Declares the Room database that holds the library's local tables. The annotation lists the
 * entity classes and the schema version. The generated implementation backs each abstract DAO
 * property, and every DAO is reached through one database instance. The companion holds the file
 * name and the step from schema 19 to 20. A builder must be given DB_NAME, and MIGRATION_19_20 too
 * whenever a version-19 file may exist. Otherwise Room cannot open that older file in place and
 * fails when it finds no migration path.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao
import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity

/**
 * Room generates the concrete subclass, Database360_Impl, so this class stays abstract and each DAO
 * is declared as an abstract property that the generated code implements. The schema is version 20
 * of the 25 entities below.
 */
@Database(
    entities = [
        Profile360Entity::class,
        RolesEntity::class,
        PropsRolesEntity::class,
        DeviceEntity::class,
        MonitoringEntity::class,
        StatusWorkingDayEntity::class,
        FileMessageEntity::class,
        MessageEntity::class,
        ChatRequestEntity::class,
        RoomEntity::class,
        RoomMembersEntity::class,
        UserChatEntity::class,
        PrivateCameraEntity::class,
        VideoSavedEntity::class,
        VideoUserProfileEntity::class,
        ActivityStatusEntity::class,
        ActivityTypeEntity::class,
        ActivityEvidenceLocalEntity::class,
        ActivityTraceabilityEntity::class,
        ActivityTraceabilityEvidenceEntity::class,
        CollaboratorActivityEntity::class,
        CollaboratorActivityGroupEntity::class,
        ScheduleUserEntity::class,
        CollaboratorEntity::class,
        SubActivityEntity::class,
    ],
    version = 20,
)
/**
 * Changing the entity list or any entity's columns or indices changes the schema Room expects.
 * Such a change needs version raised above 20 and a matching Migration from 20. Otherwise the
 * identity check Room makes on open fails for existing installs.
 */
abstract class Database360: RoomDatabase() {

    /**
     * These members live on the companion so they can be handed to the database builder before any
     * instance of this class exists.
     */
    companion object {
        /**
         * Room uses this name as the database file name. Renaming it makes Room create a new empty
         * file, and the rows in the old file are no longer reached.
         */
        const val DB_NAME = "Database360"

        /** Version 20 lets roles share a local_rol_type_id; every other table and row is kept. */
        val MIGRATION_19_20 = object : Migration(19, 20) {
            // Room calls this only when the stored version is 19 and the target is 20. Afterwards
            // it checks the resulting tables and indices against the entity definitions, so what
            // this creates must match the index declared on the roles entity.
            override fun migrate(connection: SQLiteConnection) {
                // The drop comes first because CREATE INDEX IF NOT EXISTS does nothing when an
                // index of that name already exists, even one with a different definition. IF
                // EXISTS keeps the step from failing when the index is absent.
                connection.execSQL("DROP INDEX IF EXISTS `index_roles_table_local_rol_type_id`")
                // Rebuilds the index as a plain, non-UNIQUE index on the single column
                // local_rol_type_id. Several rows may then share a value there. The name follows
                // Room's index_<table>_<column> pattern, which the post-migration check compares.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_roles_table_local_rol_type_id` ON `roles_table` (`local_rol_type_id`)")
            }
        }
    }

    // Inyeccion de los DAOS
    // Daos de configuracion de dispositivo
    abstract val deviceDao: DeviceDao

    // Daos del perfil
    abstract val profile360Dao: Profile360Dao

    // Daos de roles y permisos
    abstract val rolesDao: RolesDao
    abstract val propsRolesDao: PropsRoleDao

    // Daos de monitoreo y visualizacipn de camaras
    abstract val monitoringDao: MonitoringDao
    /**
     * These getters are implemented by the generated class. A new DAO needs only an abstract
     * property here, but a new table also needs its entity added to the list above.
     */
    abstract val privateCameraDao: PrivateCameraDao
    abstract val videoSavedDao: VideoSavedDao
    abstract val videoUserProfileDao: VideoUserProfileDao

    // Daos de jornada laboral
    abstract val workingDayDao: WorkingDayDao

    // Daos del chat
    abstract val chatRequestedDao: ChatRequestedDao
    abstract val fileMessageDao: FileMessageDao
    abstract val messageDao: MessageDao
    abstract val roomMembersDao: RoomMembersDao
    abstract val roomsDao: RoomsDao
    abstract val userDao: UserDao

    // Daos de POC
    abstract val catalogsPocDao: CatalogsPocDao
    /**
     * Room checks each DAO's queries at build time against the tables listed in the annotation. A
     * query naming a table or column missing from those entities fails compilation rather than at
     * run time.
     */
    abstract val collaboratorActivityDao: CollaboratorActivityDao
    abstract val collaboratorActivityGroupDao: CollaboratorActivityGroupDao
    abstract val collaboratorDao: CollaboratorDao
    abstract val activityEvidencesLocalDao: ActivityEvidencesLocalDao
    abstract val scheduleUserDao: ScheduleUserDao
    abstract val subActivityDao: SubActivityDao
    abstract val activityTraceabilityDao: ActivityTraceabilityDao
    /**
     * Renaming any of these properties changes the accessor callers use but not the schema, so it
     * needs no version change or migration.
     */
    abstract val activityTraceabilityEvidenceDao: ActivityTraceabilityEvidenceDao
}
