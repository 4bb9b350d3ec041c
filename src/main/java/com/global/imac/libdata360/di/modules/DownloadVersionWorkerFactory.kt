package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.core.workers.DownloadVersionWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin worker definition that builds a [DownloadVersionWorker] from dependencies resolved in the scope. */
class DownloadVersionWorkerFactory() : Function2<Scope, ParametersHolder, DownloadVersionWorker> {

    /**
     * Each get() resolves one constructor argument by type from the scope; _params is never read.
     */
    override operator fun invoke(scope: Scope, _params: ParametersHolder) = DownloadVersionWorker(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
