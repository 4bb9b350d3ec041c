/*
 * Describes one contact filter by an Int nameFilter, an active flag, and its TypeFilter kind.
 */
package com.global.imac.monitoreo.domain.models.contact

data class FilterContact(val nameFilter: Int, val isActive: Boolean, val typeFilter: TypeFilter)
