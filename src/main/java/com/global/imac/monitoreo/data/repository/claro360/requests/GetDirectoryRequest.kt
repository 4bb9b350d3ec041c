package com.global.imac.monitoreo.data.repository.claro360.requests

/**
 * Body of the directory request: the id360 of the user whose directory is asked for.
 */
data class GetDirectoryRequest(
    val id: String
)
