package com.global.imac.libdata360.data.repositories.claro360.control.requests.profile

/**
 * One edit of the profile, carrying only the changed fields (null = unchanged). The same request
 * is sent once for each part of the profile, named by endpoint ("usuarios", "perfil",
 * "condicion_medica").
 */
data class ProfileEditRequest(
    val idUser: String,
    val endpoint: String,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val allergies: String? = null,
    val medicalConditions: String? = null,
    val urlImage: String? = null,
) {
    /**
     * The form fields of the edit under the names the server reads; unchanged fields are left out.
     */
    fun toMap(): Map<String, String> = buildMap {
        put("id360", idUser)
        put("endpoint", endpoint)
        dateOfBirth?.let { put("fecha_nacimiento", it) }
        gender?.let { put("genero", it) }
        address?.let { put("direccion", it) }
        postalCode?.let { put("codigo_postal", it) }
        contactName?.let { put("nombre_contacto", it) }
        contactPhone?.let { put("telefono_contacto", it) }
        allergies?.let { put("alergias", it) }
        medicalConditions?.let { put("condicion_medica", it) }
        urlImage?.let { put("img", it) }
    }
}
