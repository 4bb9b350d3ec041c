package com.global.imac.libdata360.work

import android.app.Application
import com.example.libdata360_annotations.QualifierNetworkModule
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.repositories.claro360.factories.SocketFlatteningAdapterFactory
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcService
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocService
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayService
import com.global.imac.libdata360.data.socket.manager.retail.poc.PocSocketManager
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetActivitiesWithoutAssigningUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCatalogsPocUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetGenericKpisBossUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetKpiCollaboratorsActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetSubActivityEvidencesLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetWeekScheduleUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCatalogsPocWithServerUseCase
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
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin for the working-day and POC tests: roomModule and localRepositoryModule as the library has them, and the
 * lines of networkModule, useCaseModule and managerModule that these jobs use (those modules still wait for
 * other areas' classes), against the backend stand-in. The user id360 is stored as the login stores it.
 */
fun startWorkKoin(app: Application, id360: String) {
    fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(SocketFlatteningAdapterFactory()).create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
    val empresas = named(QualifierNetworkModule.EMPRESAS360)
    startKoin {
        androidContext(app)
        modules(roomModule, localRepositoryModule, module {
            single(empresas) { retrofit("https://company.backend.example/") }
            single(named(QualifierNetworkModule.IAPC_CLARO360)) { retrofit("https://iapgc.backend.example/") }
            single<WorkingDayService> { get<Retrofit>(empresas).create(WorkingDayService::class.java) }
            single { WorkingDayRepository(get()) }
            single<PocService> { get<Retrofit>(empresas).create(PocService::class.java) }
            single { PocRepository(get()) }
            single<IAPgcService> { get<Retrofit>(named(QualifierNetworkModule.IAPC_CLARO360)).create(IAPgcService::class.java) }
            single { IAPgcRepository(get()) }

            single { AddOrRejectedDelaysWorkingDayUseCase(get()) }
            single { ChangeStatusWorkingDayUseCase(get()) }
            single { GetActivitiesWorkingDayUseCase(get()) }
            single { GetStatusWorkingDayStatusUseCase(get(), get()) }
            single { RegisterActivitiesWorkingDayUseCase(get()) }
            single { RemoveActivityWorkingDayUseCase(get()) }
            single { SendMonitoringWorkingDayUseCase(get()) }
            single { ChangeStatusActivityUseCase(get(), get()) }
            single { GetSubActivityEvidencesLocalUseCase(get()) }
            single { GetCollaboratorActivitiesUseCase(get(), get(), get(), get()) }
            single { GetWeekScheduleUseCase(get(), get()) }
            single { SyncCollaboratorActivitiesWithServerUseCase(get(), get(), get(), get(), get(), get(), get()) }
            single { GetCollaboratorsUseCase(get(), get()) }
            single { GetGenericKpisBossUseCase(get()) }
            single { GetKpiCollaboratorsActivitiesUseCase(get()) }
            single { ChangeStatusPocWorkingDayUseCase(get()) }
            single { GetStatusPocWorkingDayUseCase(get()) }
            single { GetActivitiesWithoutAssigningUseCase(get()) }
            single { UpdateStatusEvidenceIAUseCase(get()) }

            singleOf(::PocSocketManager)
            singleOf(::WorkingDayPocManager)
            singleOf(::GetCatalogsPocUseCase)
            singleOf(::SyncCatalogsPocWithServerUseCase)
        })
    }
    runBlocking { Datastore360.saveDataUser(UserDataStoreModel(id360 = id360)) }
}

fun stopWorkKoin() {
    runBlocking { Datastore360.clearAllData() }
    getKoin().get<Database360>().close()
    stopKoin()
}
