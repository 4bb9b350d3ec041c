package com.global.imac.libdata360.data.socket.manager.retail.poc

/**
 * Kind of a message of the POC socket: the server's initialization request, a POC process event,
 * or anything else.
 */
internal enum class TypePetition {
    InitializationSocket,
    Poc,
    Unknown
}
