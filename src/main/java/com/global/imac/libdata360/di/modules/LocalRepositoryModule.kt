/*
 * Registers one shared instance of each Room-backed local repository in a Koin module, so callers
 * can inject repositories instead of wiring DAOs themselves. Each definition asks Koin for the
 * matching DAO by an explicit type and passes it to the repository constructor. The DAOs therefore
 * have to be defined in some module loaded into the same Koin container. Nothing here runs until
 * the module is loaded and a repository is first requested; Koin then resolves the DAO, builds the
 * repository and caches it for later lookups.
 */
package com.global.imac.libdata360.di.modules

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
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.ChatRequestedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoSavedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityEvidenceLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CatalogsPocLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityGroupLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ScheduleUserLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.repositories.StatusWorkingDayLocalRepository
import org.koin.dsl.module

/**
 * The module is only a set of definitions and takes effect once it is passed to startKoin or
 * loadKoinModules. Its repositories then live as long as that Koin container.
 */
val localRepositoryModule = module {
    // A single without createdAtStart is built on first injection, not at startup. If no DeviceDao
    // definition can be resolved, that first request throws a Koin resolution exception instead of
    // the app failing at launch.
    single { DevicesLocalRepository(get<DeviceDao>()) }
    single { Profile360LocalRepository(get<Profile360Dao>()) }
    single { RolesLocalRepository(get<RolesDao>()) }
    single { PropRolesLocalRepository(get<PropsRoleDao>()) }
    // From here on the DAO is passed as a named argument, so renaming a repository's constructor
    // parameter breaks compilation on that line. The four lines above pass the DAO positionally
    // and depend instead on it being the first constructor parameter.
    single { MonitoringLocalRepository(monitoringDao = get<MonitoringDao>()) }
    // Each repository type is registered once. A second single for the same type would either
    // replace this one or be rejected, depending on Koin's override setting.
    single { StatusWorkingDayLocalRepository(workingDayDao = get<WorkingDayDao>()) }
    //Chat
    single { ChatMessageLocalRepository(messageDao = get<MessageDao>()) }
    // Because these are singles, every class that injects a chat repository receives the same
    // object, so any state a repository keeps is shared across all its users.
    single { FileMessageLocalRepository(fileMessageDao = get<FileMessageDao>()) }
    single { ChatRequestedLocalRepository(chatRequestedDao = get<ChatRequestedDao>()) }
    single { RoomLocalRepository(roomsDao = get<RoomsDao>()) }
    single { RoomMembersLocalRepository(roomMembersDao = get<RoomMembersDao>()) }
    single { UserChatLocalRepository(userDao = get<UserDao>()) }
    //Private Camera
    single { PrivateCameraLocalRepository(privateCameraDao = get<PrivateCameraDao>()) }
    single { VideoSavedLocalRepository(videoSavedDao = get<VideoSavedDao>()) }
    single { VideoUserProfileLocalRepository(videoUserProfileDao = get<VideoUserProfileDao>()) }

    //Poc
    single { ActivityEvidencesLocalLocalRepository(activityEvidencesLocalDao = get<ActivityEvidencesLocalDao>()) }
    single { ActivityTraceabilityEvidenceLocalRepository(activityTraceabilityEvidenceDao = get<ActivityTraceabilityEvidenceDao>()) }
    single { ActivityTraceabilityLocalRepository(activityTraceabilityDao = get<ActivityTraceabilityDao>()) }
    single { CatalogsPocLocalRepository(catalogsPocDao = get<CatalogsPocDao>()) }
    single { CollaboratorActivityGroupLocalRepository(collaboratorActivityGroupDao = get<CollaboratorActivityGroupDao>()) }
    single { CollaboratorActivityLocalRepository(collaboratorActivityDao = get<CollaboratorActivityDao>()) }
    // Koin resolves definitions by type when they are requested, so the order of lines in this
    // block does not matter.
    single { ScheduleUserLocalRepository(scheduleUserDao = get<ScheduleUserDao>()) }
    single { CollaboratorLocalRepository(collaboratorDao = get<CollaboratorDao>()) }
    // A new local repository can be added anywhere in the block, as long as its DAO is registered
    // in the same Koin container.
    single { SubActivityLocalRepository(subActivityDao = get<SubActivityDao>()) }
}
