/*
 * Wraps one map from string keys to StateDependenciesResponse groups.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

data class ServicesByUserResponse(
    val servicesStateMap: Map<String, StateDependenciesResponse>
)
