/*
 * Catalog of activity statuses, each pairing a numeric id with a Spanish label, resolved from an
 * id through getById.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class ActivityStatusCatalog(val id: Long, val status: String) {

    Approved(7L, "Aprobada"),
    Completed(5L, "Completada"),
    Started(2L, "Iniciada"),
    Paused(3L, "Pausada"),
    Pending(1L, "Pendiente"),
    Resumed(4L, "Reanudada"),
    Declined(6L, "Rechazada"),
    UNKNOW(0L, "");

    companion object {
        /**
         * Scans the entries in declaration order for a matching id, so any unlisted id, for
         * example 8, yields UNKNOW.
         */
        fun getById(id: Long) = entries.firstOrNull { it.id == id } ?: UNKNOW
    }
}
