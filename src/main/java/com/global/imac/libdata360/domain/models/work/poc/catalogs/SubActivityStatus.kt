/*
 * Sub-activity statuses, each keyed by a numeric id with a Spanish label.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class SubActivityStatus(val id: Long, val status: String) {

    Pending(1L, "Iniciada"),
    Completed(2L, "Completada"),
    Approved(3L, "Aprobada"),
    Rejected(4L, "Rechazada");

    companion object {
        /**
         * An unlisted id, for example 0, resolves to Completed, since there is no unknown entry.
         */
        fun getById(id: Long) = entries.firstOrNull { it.id == id } ?: Completed
    }

}
