/*
 * Evidence validation states, each keyed by a numeric id with a Spanish label.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class EvidenceStatus(val id: Long, val status: String) {

    Local(-1L, "Local"),

    NoIA(0L, "No Aplica"),
    PendingValidateIA(1L, "Pendiente"),
    ApprovedIA(2L, "Aprobada"),
    RejectedIA(3L, "Rechazada");

    companion object {
        /**
         * This catalog has no unknown entry, so an unlisted id such as 4 falls back to NoIA.
         */
        fun getById(id: Long) = entries.firstOrNull { it.id == id } ?: NoIA
    }
}
