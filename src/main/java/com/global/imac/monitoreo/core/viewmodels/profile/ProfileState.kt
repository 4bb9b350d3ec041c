/*
 * Immutable snapshot of the profile screen; the defaults describe an idle, empty screen with no
 * profile loaded and no sections.
 */
package com.global.imac.monitoreo.core.viewmodels.profile

import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.monitoreo.domain.models.profile.DetailInfoModel

data class ProfileState(
    val isLoading: Boolean = false,
    val name: String = "",
    val imageUrl: String = "",
    val profileData: Profile360Model? = null,
    val sections: List<DetailInfoModel> = emptyList()
)
