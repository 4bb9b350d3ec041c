/*
 * Holds a titled, expandable section of contacts, identified by a random UUID unless one is
 * passed.
 */
package com.global.imac.monitoreo.domain.models.contact

import java.util.UUID

data class Contacts(
    val id: UUID = UUID.randomUUID(),
    val section: String,
    val isExpanded: Boolean,
    val contacts: List<Contact>
) {
    data class Contact(val name: String, val details: String, val imageUrl: String? = null)
}
