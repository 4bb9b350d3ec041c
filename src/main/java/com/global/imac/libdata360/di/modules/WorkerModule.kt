/*
 * Registers DownloadVersionWorker through Koin's WorkManager integration, handing its construction
 * to DownloadVersionWorkerFactory.
 */
package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.core.workers.DownloadVersionWorker
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

val workerModule = module {
    worker<DownloadVersionWorker>(definition = DownloadVersionWorkerFactory())
}
