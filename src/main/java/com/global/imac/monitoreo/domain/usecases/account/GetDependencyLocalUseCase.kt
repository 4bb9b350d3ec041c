/*
 * Reads the one stored dependency record through the local repository and maps it to the domain
 * model, or returns a fixed placeholder model when nothing is stored. It can optionally clear the
 * local table once the value has been read.
 */
package com.global.imac.monitoreo.domain.usecases.account

import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.domain.models.account.DependencyDataModel
import com.global.imac.monitoreo.domain.models.account.toDependencyDataModel
import com.global.imac.monitoreo.ui.theme.backgroundDark
import javax.inject.Inject

class GetDependencyLocalUseCase @Inject constructor(
    private val dependencyLocalRepository: DependencyLocalRepository
) {
    /**
     * With deletedAfter true, the read consumes the stored record: the caller gets the model, and
     * the local table is emptied.
     */
    suspend operator fun invoke(
        deletedAfter: Boolean = false
    ): DependencyDataModel {
        // Falls back to a placeholder model when nothing is stored locally
        return (dependencyLocalRepository.get()?.toDependencyDataModel() ?: DependencyDataModel(
            "No Area",
            "No State",
            true,
            backgroundDark,
            "https://www.shutterstock.com/image-illustration/product-image-default-thumbnail-icon-600nw-2377730867.jpg",
            "No Dependency",
            "No Workstation",
            0,
            "https://www.shutterstock.com/image-illustration/product-image-default-thumbnail-icon-600nw-2377730867.jpg",
            0,
            "NO SECTOR",
            0,
            0,
            "No Alias Sector"
        )).apply {
            // Runs inside apply after the model has been read and mapped, so the caller still
            // receives it; the table is truncated even when the placeholder was returned.
            if (deletedAfter) dependencyLocalRepository.truncateTable()
        }
    }
}
