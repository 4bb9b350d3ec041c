package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * The profile of one user (perfil). Yes/no fields come as "1"/"0".
 */
data class GetInfoProfile360Response(
    @SerializedName("id360")
    val userId: String? = null,
    @SerializedName("correo")
    val email: String? = null,
    @SerializedName("hipertension")
    val hypertension: String? = null,
    @SerializedName("genero")
    val gender: String? = null,
    @SerializedName("donador_organos")
    val organDonor: String? = null,
    @SerializedName("time_created")
    val timeCreated: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("obesidad")
    val obesity: String? = null,
    @SerializedName("condicion_medica")
    val medicalCondition: String? = null,
    @SerializedName("embarazo")
    val pregnant: String? = null,
    @SerializedName("peso")
    val weight: String? = null,
    @SerializedName("direccion")
    val address: String? = null,
    @SerializedName("telefono_contacto")
    val emergencyContactNumber: String? = null,
    @SerializedName("tipo_sangre")
    val bloodType: String? = null,
    @SerializedName("plataforma")
    val platform: String? = null,
    @SerializedName("enfermedad_cardiaca")
    val heartDisease: String? = null,
    @SerializedName("activo")
    val active: String? = null,
    @SerializedName("img")
    val urlImageProfile: String? = null,
    @SerializedName("date_updated")
    val dateUpdate: String? = null,
    @SerializedName("enfermedad_renal")
    val renalDisease: String? = null,
    @SerializedName("fumador")
    val smoking: String? = null,
    @SerializedName("icono")
    val icon: String? = null,
    @SerializedName("fecha_nacimiento")
    val dateBirth: String? = null,
    @SerializedName("altura")
    val height: String? = null,
    @SerializedName("nombre")
    val name: String? = null,
    @SerializedName("nombre_contacto")
    val emergencyContactName: String? = null,
    @SerializedName("enfermedad_pulmonar")
    val lungDisease: String? = null,
    @SerializedName("date_created")
    val dateCreated: String? = null,
    @SerializedName("codigo_postal")
    val postalCode: String? = null,
    @SerializedName("time_updated")
    val timeUpdate: String? = null,
    @SerializedName("alergias")
    val allergies: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val maternalName: String? = null,
    @SerializedName("cancer")
    val cancer: String? = null,
    @SerializedName("diabetes")
    val diabetes: String? = null,
) : Base360Response()
