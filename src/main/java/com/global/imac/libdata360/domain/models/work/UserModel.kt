package com.global.imac.libdata360.domain.models.work

/**
 * A user of the chat directory.
 */
data class UserModel(
    val id360: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val urlPhoto: String,
    val urlIconMarker: String?,
    val favorite: Boolean,
    val active: Boolean,
    val department: String,
    val updatedAt: Long
)
