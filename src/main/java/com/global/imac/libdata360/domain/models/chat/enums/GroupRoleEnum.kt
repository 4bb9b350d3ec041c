/*
 * Maps group roles to numeric ids and resolves them back by name or id.
 */
package com.global.imac.libdata360.domain.models.chat.enums

enum class GroupRoleEnum(val id: Long) {
    ADMIN(2L),
    USER(1L),
    OWNER(3L);

    companion object {
        /**
         * Unknown names or ids resolve to USER, never null.
         */
        fun getByName(name: String): GroupRoleEnum =
            GroupRoleEnum.entries.firstOrNull { it.name == name } ?: USER
        fun getById(id: Long): GroupRoleEnum =
            GroupRoleEnum.entries.firstOrNull { it.id == id } ?: USER
    }
}
