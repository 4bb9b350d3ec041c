/*
 * Describes a call request from one id360 user to a list of recipients, serialized by Gson under
 * the keys in the SerializedName annotations. Almost every property has a default, so a caller
 * needs to give only id360, userName and toId360.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting

import android.icu.util.TimeZone
import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import com.google.gson.annotations.SerializedName

/**
 * The type and type2 values are var rather than val so that changeMode can switch the call kind
 * after construction. The timeZone default is the device's default ICU time zone id, read when the
 * object is built.
 */
data class Call360Request(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("nombre")
    val userName:String,
    @SerializedName("to_id360")
    val toId360:List<Id360Request>,
    @SerializedName("type")
    var type:String = "200",
    @SerializedName("tipo")
    var type2:String = "200",
    @SerializedName("fecha")
    val date: String? = null,
    @SerializedName("hora")
    val hour: String? = null,
    @SerializedName("fechafin")
    val endDate: String? = null,
    @SerializedName("horafin")
    val endHour: String? = null,
    @SerializedName("proyecto")
    val project: String = "Llamada",
    @SerializedName("id_proyecto")
    val projectId: String = "1",
    @SerializedName("asunto")
    val subject: String = "Llamada",
    @SerializedName("descripcion")
    val description: String = "Solicitud de llamada",
    @SerializedName("duracion_limite")
    val durationLimit: Int = 60,
    @SerializedName("segmento")
    val segment:String = "",
    @SerializedName("tipo_usuario")
    val userType:String = "",
    @SerializedName("tipo_servicio")
    val serviceType:String = "",
    @SerializedName("tipo_area")
    val areaType:String = "",
    @SerializedName("permiso_grabar")
    val permissionRecord:String = "true",
    @SerializedName("permiso_compartir_pantalla")
    val permissionSharedScreen:String = "true",
    @SerializedName("permiso_compartir_archivos")
    val permissionSharedFiles:String = "true",
    @SerializedName("permiso_sin_host")
    val permissionWithoutHost:String = "true",
    @SerializedName("permiso_invitar")
    val permissionAddMembers:String = "true",
    @SerializedName("timezone")
    val timeZone:String = TimeZone.getDefault().id
){
    // Sets both type fields together so they always agree. Passing true gives "200" to both, and
    // passing false gives "201" to both.
    fun changeMode(isVideoCall:Boolean){
        type = if (isVideoCall) "200" else "201"
        // The negated test yields the same value as the line above.
        type2 = if (!isVideoCall) "201" else "200"
    }
}
