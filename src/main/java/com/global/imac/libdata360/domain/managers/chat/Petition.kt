/*
 * Holds a petition type together with an optional room id and an optional id360.
 */
package com.global.imac.libdata360.domain.managers.chat

internal data class Petition(
    val typePetition: TypePetition,
    val roomId: String?,
    val id360: String?
)
