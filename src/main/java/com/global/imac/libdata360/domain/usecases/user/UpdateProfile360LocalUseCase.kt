package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.entitites.toProfile360Entity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.toProfile360Model

/**
 * Writes the edited profile to the stored one (profile360_table) and returns what was stored.
 */
class UpdateProfile360LocalUseCase(
    private val profile360LocalRepository: Profile360LocalRepository
) {
    suspend operator fun invoke(profile360Model: Profile360Model): Profile360Model =
        profile360LocalRepository.updateProfile360(profile360Model.toProfile360Entity())
            .toProfile360Model()
}
