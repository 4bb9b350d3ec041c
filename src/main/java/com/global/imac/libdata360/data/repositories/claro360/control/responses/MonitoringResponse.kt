/*
 * Holds one monitoring record parsed from JSON by Gson, with each @SerializedName key mapped onto
 * an English-named Kotlin property. Every property is a nullable String that defaults to null, so
 * a key missing from the JSON leaves its property null.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * Dates, times, ids and the active flag all arrive as raw strings, so callers must parse them and
 * handle null before using them as numbers, dates or booleans.
 */
data class MonitoringResponse (
    @SerializedName("tipo" )
    val type : String? = null,
    @SerializedName("date_updated" )
    val dateUpdate : String? = null,
    @SerializedName("date_created" )
    val dateCreated : String? = null,
    @SerializedName("crum" )
    val crum : String? = null,
    @SerializedName("canje" )
    val exchange : String? = null,
    @SerializedName("especialidad" )
    val speciality : String? = null,
    @SerializedName("id_code" )
    val codeId : String? = null,
    @SerializedName("time_updated" )
    val timeUpdated : String? = null,
    @SerializedName("url" )
    val url : String? = null,
    @SerializedName("salud" )
    val health : String? = null,
    @SerializedName("id_usuario" )
    val userId : String? = null,
    @SerializedName("puesto_trabajo" )
    val workstation : String? = null,
    @SerializedName("plataforma" )
    val platform : String? = null,
    @SerializedName("time_created" )
    val timeCreated : String? = null,
    @SerializedName("alias" )
    val alias : String? = null,
    @SerializedName("id" )
    val id : String? = null,
    @SerializedName("gc" )
    val gc : String? = null,
    @SerializedName("tipo_usuario" )
    val userType : String? = null,
    @SerializedName("tipo_servicio" )
    val serviceType : String? = null,
    @SerializedName("activo" )
    val active : String? = null
)
