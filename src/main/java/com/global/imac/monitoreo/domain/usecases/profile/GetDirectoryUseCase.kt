/*
 * Loads the directory for an id through the Monitor360 repository on the IO dispatcher and turns
 * it into contact sections for display. Failures, non-list responses and empty results come back
 * as an Error that holds a string resource and an alert flag. Otherwise each untyped item is
 * converted to a DirectoryItem and grouped by area.
 */
package com.global.imac.monitoreo.domain.usecases.profile

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Monitor360Repository
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.data.repository.claro360.requests.GetDirectoryRequest
import com.global.imac.monitoreo.data.repository.claro360.responses.directory.DirectoryResponse
import com.global.imac.monitoreo.domain.models.contact.Contacts
import com.google.gson.Gson
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDirectoryUseCase @Inject constructor() {
    /**
     * Obtained from the provider directly rather than injected, so the constructor takes no
     * dependencies.
     */
    private val monitor360Repository: Monitor360Repository =
        ProviderRepositoriesAutoGen.provideMonitor360Repository()

    suspend operator  fun invoke(id: String): GetDirectoryResult = withContext(Dispatchers.IO) {
        val directoryResponse = try {
            monitor360Repository.getDirectory(
                GetDirectoryRequest(
                    id = id
                )
            )
        } catch (ex: ApiException) {
            // ErrorNetworkType.OTHER maps to a loading error without an alert. Every other network
            // type maps to the no-internet message with an alert.
            return@withContext if (ex.errorNetworkType == ErrorNetworkType.OTHER) GetDirectoryResult.Error(
                    R.string.contact_error_loading,
                    false
                ) else
                GetDirectoryResult.Error(R.string.not_internet, true)
        }

        // A response that is not a list is treated as a loading failure with an alert.
        if (directoryResponse !is List<*>) {
            return@withContext GetDirectoryResult.Error(R.string.contact_error_loading, true)
        }

        // Each item is serialized back to JSON and parsed as a DirectoryItem. A null item parses
        // to null, and mapNotNull drops it.
        val result = directoryResponse.mapNotNull { item ->
            Gson().fromJson(
                Gson().toJson(item),
                DirectoryResponse.DirectoryItem::class.java
            )
        }

        if (result.isEmpty()) {
            return@withContext GetDirectoryResult.Error(R.string.contact_error_not_found, false)
        }

        // Items with no area share one section. Each section gets a new random UUID on every call.
        val groupedResult = result.groupBy { item ->
            item.area ?: "Sin área"
        }.map { (area, items) ->
            Contacts(
                id = UUID.randomUUID(),
                section = area,
                isExpanded = true,
                contacts = items.map { item ->
                    Contacts.Contact(
                        name = "${item.name ?: ""} ${item.lastNameFather ?: ""} ${item.lastNameMother ?: ""}",
                        details = item.position ?: "Sin puesto",
                        imageUrl = item.image
                    )
                }
            )
        }

        return@withContext GetDirectoryResult.Success(groupedResult)
    }

    sealed class GetDirectoryResult {
        data class Success(val directory: List<Contacts>): GetDirectoryResult()
        data class Error(val message: Int, val alert: Boolean) : GetDirectoryResult()
    }
}
