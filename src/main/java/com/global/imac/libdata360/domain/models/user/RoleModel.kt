package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.domain.models.user.sealeds.RoleType

/**
 * Only roleType can be reassigned; id and rol stay fixed.
 */
data class RoleModel(
    val id: String,
    val rol: String,
    var roleType: RoleType,
)
