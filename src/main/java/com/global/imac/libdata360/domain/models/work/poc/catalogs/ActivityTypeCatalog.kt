/*
 * Catalog of activity types, each pairing a numeric id with a Spanish label.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class ActivityTypeCatalog(val id: Long, val type: String) {

    ChangePrice(3L, "Cambios de Precio"),
    CleaningShelves(1L, "Limpieza Anaqueles"),
    ExpirationReview(4L, "Revisión Caducidades"),
    Picked(2L, "Surtido"),
    UNKNOW(0L, "");

    companion object {
        /**
         * Any id other than 1 to 4, for example 9, resolves to UNKNOW.
         */
        fun getById(id: Long) = entries.firstOrNull { it.id == id } ?: UNKNOW
    }
}
