/*
 * Immutable contact state whose fields all default to empty, false or null, plus a derived flag
 * recomputed on each read.
 */
package com.global.imac.monitoreo.core.viewmodels.contact

import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.monitoreo.domain.models.contact.Contacts
import com.global.imac.monitoreo.domain.models.contact.FilterContact

data class ContactState(
    val contacts: List<Contacts> = emptyList(),
    val isLoading: Boolean = false,
    val filters: List<FilterContact> = emptyList(),
    val searchQuery: String = "",
    val profile360Model: Profile360Model? = null,
    val isShowDialog: Boolean = false
) {
    // True when contacts span more than one section or a search is active
    val hasMoreDependencies: Boolean get() {
        // associateBy keeps one entry per distinct section, so contacts in sections A, A and B
        // give a size of 2.
        val tab = contacts.associateBy { it.section }
        return tab.size > 1 || searchQuery.isNotEmpty()
    }
}
