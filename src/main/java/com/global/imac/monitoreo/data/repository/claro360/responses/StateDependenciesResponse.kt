/*
 * Pairs a user type id with its list of institutions, read by Gson from the Spanish JSON keys.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

import com.google.gson.annotations.SerializedName

data class StateDependenciesResponse(
    @SerializedName("idTipoUsuario")
    val userTypeId : String,
    @SerializedName("instituciones")
    val dependencyInformationResponses : List<DependencyInformationResponse>
)
