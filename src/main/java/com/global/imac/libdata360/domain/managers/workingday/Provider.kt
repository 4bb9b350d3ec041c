package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.domain.usecases.work.workingday.AddOrRejectedDelaysWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.ChangeStatusWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetStatusWorkingDayStatusUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RegisterActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RemoveActivityWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.SendMonitoringWorkingDayUseCase
import org.koin.java.KoinJavaComponent

/**
 * The working-day use cases for WorkingDayManager, looked up in the global Koin container (useCaseModule)
 * at call time, as LibData360Provider does.
 */
internal object Provider {

    fun changeStatusWorkingDayUseCase(): ChangeStatusWorkingDayUseCase = KoinJavaComponent.getKoin().get()

    fun getActivitiesWorkingDayUseCase(): GetActivitiesWorkingDayUseCase = KoinJavaComponent.getKoin().get()

    fun getStatusWorkingDayStatusUseCase(): GetStatusWorkingDayStatusUseCase = KoinJavaComponent.getKoin().get()

    fun registerActivitiesWorkingDayUseCase(): RegisterActivitiesWorkingDayUseCase = KoinJavaComponent.getKoin().get()

    fun removeActivityWorkingDayUseCase(): RemoveActivityWorkingDayUseCase = KoinJavaComponent.getKoin().get()

    fun sendMonitoringWorkingDayUseCase(): SendMonitoringWorkingDayUseCase = KoinJavaComponent.getKoin().get()

    fun addOrRejectedDelaysWorkingDayUseCase(): AddOrRejectedDelaysWorkingDayUseCase = KoinJavaComponent.getKoin().get()
}
