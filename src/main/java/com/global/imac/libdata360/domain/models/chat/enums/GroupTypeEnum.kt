package com.global.imac.libdata360.domain.models.chat.enums

/**
 * Kind of room, by the name the chat service gives it ("tipo"): a private chat between two users or
 * a group.
 */
enum class GroupTypeEnum(val typeNameServer: String) {
    Direct("Privada"),
    Group("Grupo");

    companion object {
        /** Case-insensitive; an unknown name is taken as a group. */
        fun getByTypeNameServer(typeNameServer: String): GroupTypeEnum =
            entries.firstOrNull { it.typeNameServer.equals(typeNameServer, ignoreCase = true) } ?: Group
    }
}
