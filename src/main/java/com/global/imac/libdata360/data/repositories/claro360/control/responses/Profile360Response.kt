package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * One profile of the login answer. Yes/no fields come as "1"/"0".
 */
data class Profile360Response(
    @SerializedName("id360")
    val userId: String? = null,
    @SerializedName("municipio_nacimiento")
    val municipalityOfBirth: String? = null,
    @SerializedName("hipertension")
    val hypertension: String? = null,
    @SerializedName("tiempo_residencia")
    val timeSpent: String? = null,
    @SerializedName("entidad_nacimiento")
    val entityOfBirth: String? = null,
    @SerializedName("nacionalidad")
    val nationality: String? = null,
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
    @SerializedName("telefono_fijo")
    val landlineTelephone: String? = null,
    @SerializedName("peso")
    val weight: String? = null,
    @SerializedName("direccion")
    val address: String? = null,
    @SerializedName("agregar_sin_solicitud")
    val addWithoutRequest: String? = null,
    @SerializedName("telefono_contacto")
    val phoneContact: String? = null,
    @SerializedName("tipo_sangre")
    val bloodType: String? = null,
    @SerializedName("plataforma")
    val platform: String? = null,
    @SerializedName("enfermedad_cardiaca")
    val heartDisease: String? = null,
    @SerializedName("activo")
    val active: String? = null,
    @SerializedName("img")
    val urlImage: String? = null,
    @SerializedName("date_updated")
    val dateUpdated: String? = null,
    @SerializedName("enfermedad_renal")
    val renalDisease: String? = null,
    @SerializedName("condiciones_medicas")
    val medicalConditions: String? = null,
    @SerializedName("fumador")
    val smoking: String? = null,
    @SerializedName("icono")
    val icon: String? = null,
    @SerializedName("fecha_nacimiento")
    val dateOfBirth: String? = null,
    @SerializedName("estado_civil")
    val maritalStatus: String? = null,
    @SerializedName("altura")
    val height: String? = null,
    @SerializedName("comida_favorita")
    val favoriteFood: String? = null,
    @SerializedName("postre_favorito")
    val favoriteDessert: String? = null,
    @SerializedName("nombre")
    val name: String? = null,
    @SerializedName("nombre_contacto")
    val contactName: String? = null,
    @SerializedName("lugar_nacimiento")
    val placeOfBirth: String? = null,
    @SerializedName("medicamento")
    val drug: String? = null,
    @SerializedName("enfermedad_pulmonar")
    val pulmonaryDisease: String? = null,
    @SerializedName("date_created")
    val dateCreated: String? = null,
    @SerializedName("medida_cintura")
    val waistMeasurement: String? = null,
    @SerializedName("ninguna")
    val none: String? = null,
    @SerializedName("codigo_postal")
    val postalCode: String? = null,
    @SerializedName("time_updated")
    val timeUpdated: String? = null,
    @SerializedName("alergias")
    val allergies: String? = null,
    @SerializedName("segmento")
    val segment: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val motherName: String? = null,
    @SerializedName("cancer")
    val cancer: String? = null,
    @SerializedName("diabetes")
    val diabetes: String? = null,
    @SerializedName("cuenta")
    val account: String? = null,
)
