package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.data.services.pushnotification.MobilePush
import com.global.imac.libdata360.data.socket.manager.retail.poc.PocSocketManager
import com.global.imac.libdata360.domain.managers.chat.ChatManager
import com.global.imac.libdata360.domain.managers.chat.QueuedDownloadChatManager
import com.global.imac.libdata360.domain.managers.chat.ServerChatManager
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.managers.common.DownloadQueuedManager
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.managers.video360.PrivateCamera360Manager
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayManager
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
import com.global.imac.libdata360.domain.usecases.work.poc.GetCatalogsPocUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCatalogsPocWithServerUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The managers that LibData360Provider hands out, one instance each for the process. The general
 * download queue and the chat attachments' queue are separate queues.
 */
val managerModule = module {
    singleOf(::DownloadsManager)
    single(named("generalQueue")) { DownloadQueuedManager(get()) }
    single(named("chatQueue")) { DownloadQueuedManager(get()) }
    singleOf(::DownloadManagerAndroid)
    singleOf(::S3Manager)
    singleOf(::MobilePush)

    singleOf(::ChatManager)
    singleOf(::ServerChatManager)
    singleOf(::SocketChatManager)
    single { QueuedDownloadChatManager(get(named("chatQueue")), get()) }

    singleOf(::PrivateCamera360Manager)

    singleOf(::PocManager)
    singleOf(::PocSocketManager)
    singleOf(::WorkingDayPocManager)
    single { WorkingDayManager() }
    singleOf(::GetCatalogsPocUseCase)
    singleOf(::SyncCatalogsPocWithServerUseCase)
}
