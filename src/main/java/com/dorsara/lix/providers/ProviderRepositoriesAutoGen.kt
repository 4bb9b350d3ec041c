/*
 * Fetches Monitor360Repository from the global Koin root scope for non-injected callers.
 */
package com.dorsara.lix.providers

import com.dorsara.lix.repositories.Monitor360Repository
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

/*
 * Provides data repositories from the Koin root scope.
 */

object ProviderRepositoriesAutoGen {
    @OptIn(KoinInternalApi::class)
    fun provideMonitor360Repository(): Monitor360Repository {
        // Koin must already be started with the repository module loaded.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<Monitor360Repository>()
    }
}
