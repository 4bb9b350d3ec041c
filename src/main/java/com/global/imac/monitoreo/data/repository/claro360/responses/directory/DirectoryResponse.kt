/*
 * Describes the JSON body of a directory lookup as Gson-mapped Kotlin classes: an outer wrapper
 * holds a list of entries, and each entry carries identity, contact, work and health fields. Gson
 * reads the JSON key named in each @SerializedName annotation into the matching field. Because of
 * that, the Spanish wire names and the annotations must change together. Neither class has logic
 * or shared state; both are built once per parse and after that their properties are only read.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses.directory

import com.google.gson.annotations.SerializedName

/**
 * The property has no annotation, so Gson looks for the JSON key "list" by the property's own
 * name, and renaming the property changes the expected key. The constructor has no defaults, so
 * Gson creates the object without calling it. A missing "list" key therefore leaves the field null
 * despite its non-null type.
 */
data class DirectoryResponse(

	val list: List<DirectoryItem>
) {

	data class DirectoryItem(

		@field:SerializedName("municipio_nacimiento")
		val municipalityOfBirth: String?,

		@field:SerializedName("cedula")
		val idCard: String?,

		@field:SerializedName("hipertension")
		val hypertension: String?,

		@field:SerializedName("favorito")
		val favorite: Int,

		@field:SerializedName("numero_documento")
		val documentNumber: String?,

		@field:SerializedName("entidad_nacimiento")
		val entityOfBirth: String?,

		@field:SerializedName("en_jornada")
		val inJourney: String?,

		@field:SerializedName("correo_empresarial")
		val corporateEmail: String?,

		@field:SerializedName("nacionalidad")
		val nationality: String?,

		@field:SerializedName("puesto")
		val position: String?,

		@field:SerializedName("id_segmento")
		val segmentId: String?,

		@field:SerializedName("id_departamento")
		val departmentId: String?,

		@field:SerializedName("activo_directorio")
		val activeDirectory: String?,

		@field:SerializedName("genero")
		val gender: String?,

		@field:SerializedName("donador_organos")
		val organDonor: String?,

		@field:SerializedName("correo")
		val email: String?,

		@field:SerializedName("obesidad")
		val obesity: String?,

		@field:SerializedName("telefono")
		val phone: String?,

		@field:SerializedName("tipo_usuario")
		val userType: Int?,

		@field:SerializedName("dni")
		val dni: String?,

		@field:SerializedName("condicion_medica")
		val medicalCondition: String?,

		@field:SerializedName("embarazada")
		val pregnant: String?,

		@field:SerializedName("inmunopresion")
		val immunosuppression: String?,

		@field:SerializedName("area_institucional")
		val institutionalArea: String?,

		@field:SerializedName("area")
		val area: String?,

		@field:SerializedName("anios_experiencia_rubro_telecomunicaciones")
		val yearsExperienceTelecom: String?,

		@field:SerializedName("directorio_institucional")
		val institutionalDirectory: Int,

		@field:SerializedName("peso")
		val weight: String?,

		@field:SerializedName("numero_referencia")
		val referenceNumber: String?,

		@field:SerializedName("perfil_laboral")
		val workProfile: Int,

		@field:SerializedName("rh")
		val bloodType: String?,

		@field:SerializedName("directorio_empresarial")
		val businessDirectory: String?,

		@field:SerializedName("tipo_servicio")
		val serviceType: Int?,

		@field:SerializedName("enfermedad_corazon")
		val heartDisease: String?,

		@field:SerializedName("img")
		val image: String?,

		@field:SerializedName("gobierno")
		val government: String?,

		@field:SerializedName("enfermedad_renal")
		val kidneyDisease: String?,

		@field:SerializedName("padecimientos_medicos")
		val medicalConditions: String?,

		@field:SerializedName("tabaquismo")
		val smoking: String?,

		@field:SerializedName("num_empleado")
		val employeeNumber: String?,

		@field:SerializedName("id360")
		val id360: Long,

		@field:SerializedName("icon")
		val icon: String?,

		@field:SerializedName("fecha_nacimiento")
		val birthDate: String?,

		@field:SerializedName("estado_civil")
		val maritalStatus: String?,

		@field:SerializedName("estatura")
		val height: String?,

		@field:SerializedName("nombre")
		val name: String?,

		@field:SerializedName("dependencia_institucional")
		val institutionalDependency: String?,

		@field:SerializedName("tipo_area")
		val areaType: Int?,

		@field:SerializedName("activo_usuario")
		val activeUser: String?,

		@field:SerializedName("empleado_activo")
		val activeEmployee: String?,

		@field:SerializedName("localidad_nacimiento")
		val birthLocality: String?,

		@field:SerializedName("medicamento")
		val medication: String?,

		@field:SerializedName("silenciado")
		val silenced: Int,

		@field:SerializedName("placa")
		val plate: String?,

		@field:SerializedName("directorio_personal")
		val personalDirectory: Int,

		@field:SerializedName("enfermedad_pulmonar")
		val lungDisease: String?,

		@field:SerializedName("medidaCintura")
		val waistMeasurement: String?,

		@field:SerializedName("alergias")
		val allergies: String?,

		@field:SerializedName("segmento")
		val segment: String?,

		@field:SerializedName("tipo_documento")
		val documentType: String?,

		@field:SerializedName("id_usuario")
		val userId: Long,

		@field:SerializedName("apellido_paterno")
		val lastNameFather: String?,

		@field:SerializedName("apellido_materno")
		val lastNameMother: String?,

		@field:SerializedName("departamento")
		val department: String?,

		@field:SerializedName("cancer")
		val cancer: String?,

		@field:SerializedName("diabetes")
		val diabetes: String?
	)
}
