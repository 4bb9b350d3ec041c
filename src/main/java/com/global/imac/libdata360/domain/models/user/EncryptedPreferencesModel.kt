/*
 * Serializable credentials holder; both fields default to null, so an empty instance is valid.
 */
package com.global.imac.libdata360.domain.models.user

import kotlinx.serialization.Serializable

@Serializable
data class EncryptedPreferencesModel(
    val password: String? = null,
    val token: String? = null
)
