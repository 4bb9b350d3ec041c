/*
 * Hands out use cases and managers to callers that cannot receive Koin injection, by looking each
 * one up in the global Koin container at call time. Every function takes the same path:
 * KoinJavaComponent.getKoin() fetches the globally started Koin instance, and get() resolves the
 * definition that matches the declared return type. Koin must already be started, with modules
 * declaring these types, before any function here runs; otherwise the lookup throws. Whether a
 * call returns a shared instance or a new one depends on the module definitions, not on this
 * object.
 */
package com.global.imac.libdata360.di

import com.global.imac.libdata360.data.services.pushnotification.MobilePush
import com.global.imac.libdata360.data.socket.manager.retail.poc.PocSocketManager
import com.global.imac.libdata360.domain.managers.chat.ChatManager
import com.global.imac.libdata360.domain.managers.chat.QueuedDownloadChatManager
import com.global.imac.libdata360.domain.managers.chat.ServerChatManager
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.managers.common.DownloadQueuedManager
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.managers.video360.PrivateCamera360Manager
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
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
import com.global.imac.libdata360.domain.usecases.work.GetDirectoryUseCase

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * As a Kotlin object it keeps no state of its own, and every lifetime lives in the Koin container,
 * so these functions can be called in any order.
 */
object LibData360Provider {

    /**
     * get() infers its type argument from the declared return type, so changing that type changes
     * which definition is looked up. A type with no definition makes get() throw rather than
     * return null.
     */
    fun provideRequestMeetingUseCase(): RequestMeetingUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideLoginUserUseCase(): LoginUserUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideUpdateProfileUseCase(): UpdateProfileUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideGetDataLocalUserUseCase(): GetDataLocalUserUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideGetUserRolesUseCase(): GetUserRolesUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideRequestSosUseCase(): RequestSosUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideVerifyExistEmailUseCase(): VerifyExistEmailUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideUpdateProfile360LocalUseCase(): UpdateProfile360LocalUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideClearDataStoreAndDatabaseUseCase(): ClearDataStoreAndDatabaseUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideUpdateModuleDeviceUseCase(): UpdateModuleDeviceUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideRegisterModuleDeviceUseCase(): RegisterModuleDeviceUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideGetInfoProfile360UseCase(): GetInfoProfile360UseCase =
        KoinJavaComponent.getKoin().get()

    /**
     * The lookup key is the return type GetPasswordSharedPreferencesUseCase, so the function's own
     * name has no effect on what is resolved.
     */
    fun provideGetPasswordUseCase(): GetPasswordSharedPreferencesUseCase =
        KoinJavaComponent.getKoin().get()

    fun provideGetAccessTokenUseCase(): GetAccessTokenUseCase =
        KoinJavaComponent.getKoin().get()

    /*Call360UseCase*/


    fun provideCreateCall360UseCase(): CreateCall360UseCase =
        KoinJavaComponent.getKoin().get()


    /* GetDirectoryUseCase */

    fun provideGetDirectoryUseCase(): GetDirectoryUseCase =
        KoinJavaComponent.getKoin().get()

    /*User Have Active Session UseCase*/

    fun provideUserHaveActiveSessionUseCase(): UserHaveActiveSessionUseCase =
        KoinJavaComponent.getKoin().get()

    //MANAGERS
    fun provideS3Manager(): S3Manager =
        KoinJavaComponent.getKoin().get()

    /**
     * DownloadsManager, DownloadQueuedManager and DownloadManagerAndroid are resolved as three
     * separate types, so each one needs its own definition in the modules.
     */
    fun provideDownloadManager(): DownloadsManager =
        KoinJavaComponent.getKoin().get()

    /* Chat Manager*/
    fun provideSocketChatManager(): SocketChatManager =
        KoinJavaComponent.getKoin().get()

    fun provideServerChatManager(): ServerChatManager =
        KoinJavaComponent.getKoin().get()

    /**
     * ChatManager is looked up by its own type, apart from SocketChatManager and
     * ServerChatManager. Any link between the three comes from their Koin definitions, not from
     * this object.
     */
    fun provideChatManager(): ChatManager =
        KoinJavaComponent.getKoin().get()

    fun provideLocationManager(): LocationManager =
        KoinJavaComponent.getKoin().get()

    /*Notification Push Manager*/
    fun provideMobilePush(): MobilePush =
        KoinJavaComponent.getKoin().get()


    /**
     * This is the only lookup here with a qualifier. named("generalQueue") selects the
     * DownloadQueuedManager definition registered under that exact name. A definition with no
     * qualifier, or with another name, is not matched, and get() throws.
     */
    fun provideDownloadQueuedManager(): DownloadQueuedManager =
        KoinJavaComponent.getKoin().get(named("generalQueue"))


    /**
     * Unlike the queue above, QueuedDownloadChatManager is resolved without a qualifier, so its
     * definition must be unqualified for this lookup to find it.
     */
    fun provideQueuedDownloadChatManager(): QueuedDownloadChatManager =
        KoinJavaComponent.getKoin().get()

    fun providePrivateCamera360Manager(): PrivateCamera360Manager =
        KoinJavaComponent.getKoin().get()

    //Poc Manager
    fun providePocManager(): PocManager =
        KoinJavaComponent.getKoin().get()

    //Working Day Poc Manager
    fun provideWorkingDayPocManager(): WorkingDayPocManager =
        KoinJavaComponent.getKoin().get()

    //Poc Socket Manager
    fun providePocSocketManager(): PocSocketManager =
        KoinJavaComponent.getKoin().get()

    /**
     * Resolved by type like the others, so it stays distinct from the DownloadsManager returned by
     * provideDownloadManager even though the names are alike.
     */
    fun provideDownloadManagerAndroid(): DownloadManagerAndroid =
        KoinJavaComponent.getKoin().get()

}
