/*
 * Registers the library's domain use cases in a Koin module so that callers can obtain them by
 * type. Each entry is a singleton whose constructor arguments are resolved through get() against
 * definitions that other loaded modules must supply. Koin builds these singletons lazily, the
 * first time each one is requested. Declaration order inside the block therefore does not matter,
 * and a missing dependency only shows up when the use case that needs it is first resolved.
 */
package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.domain.usecases.account.GetAccessTokenUseCase
import com.global.imac.libdata360.domain.usecases.account.GetInfoProfile360UseCase
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase
import com.global.imac.libdata360.domain.usecases.meeting.CreateCall360UseCase
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase
import com.global.imac.libdata360.domain.usecases.sos.RequestSosUseCase
import com.global.imac.libdata360.domain.usecases.user.ClearDataStoreAndDatabaseUseCase
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.GetPasswordSharedPreferencesUseCase
import com.global.imac.libdata360.domain.usecases.user.GetUserRolesUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateModuleDeviceUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateProfile360LocalUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateProfileUseCase
import com.global.imac.libdata360.domain.usecases.user.UserHaveActiveSessionUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.DeletePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.EditPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.GetPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.RegisterPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.SyncLinkedHouseCamerasUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.ValidatePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.VideoAnalyticsLoginUseCase
import com.global.imac.libdata360.domain.usecases.work.GetDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetActivitiesWithoutAssigningUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetGenericKpisBossUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetKpiCollaboratorsActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetSubActivityEvidencesLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetWeekScheduleUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SaveAndEvaluateEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.UpdateStatusEvidenceIAUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.AddOrRejectedDelaysWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.ChangeStatusWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetStatusWorkingDayStatusUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RegisterActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RemoveActivityWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.SendMonitoringWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.ChangeStatusPocWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.GetStatusPocWorkingDayUseCase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * This value has to be loaded into the Koin context together with the modules that provide every
 * get() target. If it is not, resolving any of these use cases fails at runtime rather than at
 * startup.
 */
val useCaseModule = module {
    // Each get() takes its type from the constructor parameter in the same position. The number of
    // get() calls must match the parameter count, or the code does not compile.
    single { RequestMeetingUseCase(get()) }
    // Five dependencies are resolved here by type. If two parameters share a type, both receive
    // the same registered instance.
    single { GetDataLocalUserUseCase(
        get(),
        get(),
        get(),
        get(),
        get()
    )}
    // The constructor reference lets singleOf resolve every parameter itself. Adding a constructor
    // parameter therefore needs no edit here, unlike the explicit get() lists elsewhere in this
    // module.
    singleOf(::LoginUserUseCase)
    single {
        GetUserRolesUseCase(
            get(),
            get(),
        )
    }

    // Because every definition is single, any state a use case keeps is shared by all of its
    // consumers for the life of the Koin context.
    single { RequestSosUseCase(get()) }
    single {
        VerifyExistEmailUseCase(
            get()
        )
    }
    single {
        UpdateProfile360LocalUseCase(
            get()
        )
    }
    single {
        ClearDataStoreAndDatabaseUseCase(
            get(),
            get(),
        )
    }
    single {
        UpdateProfileUseCase(
            get()
        )
    }
    single {
        GetInfoProfile360UseCase(
            get()
        )
    }
    single {
        CreateCall360UseCase(
            get()
        )
    }
    single {
        GetPasswordSharedPreferencesUseCase(
            get()
        )
    }

    single {
        GetAccessTokenUseCase(
            get()
        )
    }

    // Two dependencies are resolved for the session check. Both must have definitions, or the
    // first injection of this use case throws.
    single {
        UserHaveActiveSessionUseCase(
            get(),
            get()
        )
    }

    // The working-day use cases below each resolve their dependencies by type in the same way.
    // GetStatusWorkingDayStatusUseCase is the only one of them that takes two.
    single { AddOrRejectedDelaysWorkingDayUseCase(get()) }
    single { ChangeStatusWorkingDayUseCase(get()) }
    single { GetActivitiesWorkingDayUseCase(get()) }
    single { GetStatusWorkingDayStatusUseCase(get(), get()) }
    single { RegisterActivitiesWorkingDayUseCase(get()) }
    single { RemoveActivityWorkingDayUseCase(get()) }
    single { SendMonitoringWorkingDayUseCase(get()) }

    //devices360
    single { UpdateModuleDeviceUseCase(get(), get()) }
    // Registering and updating the module device both take two dependencies, resolved by type, so
    // their constructors must keep matching arity.
    single { RegisterModuleDeviceUseCase(get(), get()) }
    single { GetDirectoryUseCase(get()) }

    //videoclaro
    single {
        // The delete, edit, register and sync camera use cases each take three dependencies.
        // Changing any of their constructors means updating the matching get() list here.
        DeletePrivateCameraUseCase(
            get(),
            get(),
            get()
        )
    }
    single {
        EditPrivateCameraUseCase(
            get(),
            get(),
            get()
        )
    }
    // Fetching a private camera needs four dependencies, one more than the other camera
    // operations.
    single {
        GetPrivateCameraUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        RegisterPrivateCameraUseCase(
            get(),
            get(),
            get()
        )
    }
    single {
        SyncLinkedHouseCamerasUseCase(
            get(),
            get(),
            get()
        )
    }
    // Validation needs only one dependency, so it is declared on a single line.
    single { ValidatePrivateCameraUseCase(get()) }
    // The video analytics login resolves four dependencies, all of which must be registered before
    // it is first injected.
    single {
        VideoAnalyticsLoginUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }

    //RETAIL - POC
    single { AddSubActivityEvidenceLocalUseCase(get(), get(), get(), get()) }
    // The evidence and status use cases from here on follow the same by-type resolution, and their
    // argument counts range from one to seven.
    single { ChangeStatusActivityUseCase(get(), get())}
    single { GetSubActivityEvidencesLocalUseCase(get())}

    single { GetCollaboratorActivitiesUseCase(get(), get(), get(), get()) }
    single { GetWeekScheduleUseCase(get(), get()) }
    // Seven dependencies make this the widest definition in the module. If any of them is
    // unregistered, the failure occurs only when this sync use case is first resolved.
    single { SyncCollaboratorActivitiesWithServerUseCase(get(), get(), get(), get(), get(), get(), get()) }
    single { GetCollaboratorsUseCase(get(), get()) }
    single { GetGenericKpisBossUseCase(get()) }
    single { GetKpiCollaboratorsActivitiesUseCase(get()) }
    single { ChangeStatusPocWorkingDayUseCase(get()) }
    single { GetStatusPocWorkingDayUseCase(get()) }
    single { GetActivitiesWithoutAssigningUseCase(get()) }
    // Six dependencies are resolved for changing a sub-activity's status. Reordering its
    // constructor is safe only if every parameter type still has a definition.
    single { ChangeStatusSubActivityUseCase(get(), get(), get(), get(), get(), get()) }
    single { UpdateStatusEvidenceIAUseCase(get()) }
    // New use cases are exposed by adding another definition inside this block, with one get() per
    // constructor parameter.
    single { SaveAndEvaluateEvidenceLocalUseCase(get(), get()) }


}
