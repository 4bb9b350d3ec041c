/*
 * Maps string keys to StateInformationResponse entries, with no SerializedName renaming the field.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

data class StateServicesResponse(
    val servicesStateMap : Map<String, StateInformationResponse>
)
