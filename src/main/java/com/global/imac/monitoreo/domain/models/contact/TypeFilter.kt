/*
 * Lists the two kinds a FilterContact can take: NAME or DEPENDENCY.
 */
package com.global.imac.monitoreo.domain.models.contact

enum class TypeFilter {
    NAME, DEPENDENCY
}
