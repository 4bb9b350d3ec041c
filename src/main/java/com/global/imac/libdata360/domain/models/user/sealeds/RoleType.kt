/*
 * Models the role kinds a user can hold as a closed hierarchy, where each subclass wraps the
 * shared roleId plus whatever settings that role carries, such as Boolean flags, a contractorId or
 * a webView string. Because RoleType is sealed, a when expression over it can be checked for
 * exhaustiveness, so adding or removing a subclass changes what every such when must cover. There
 * is no shared state or call order: instances are immutable values built by whatever code maps
 * user data into roles.
 */
package com.global.imac.libdata360.domain.models.user.sealeds

/**
 * roleId is open so each subclass can redeclare it as its own constructor property, and every
 * subclass passes that same value up here, so reading roleId through RoleType or through the
 * subclass gives the same string.
 */
sealed class RoleType(
    open val roleId: String
) {
    /**
     * Subclasses holding only roleId compare equal exactly when their roleId strings match,
     * because a data class derives equals, hashCode and toString from its primary-constructor
     * properties.
     */
    data class SolicitudesJornada(
        override val roleId: String
    ): RoleType(roleId)

    /**
     * Two Tecnico values with the same roleId but different tipoSolicitante are unequal, since
     * every constructor property takes part in the generated equals.
     */
    data class Tecnico(
        override val roleId: String,
        val tipoSolicitante: String
    ): RoleType(roleId)

    data class ActivacionesTecnico(
        override val roleId: String
    ): RoleType(roleId)

    /**
     * departamentos, regiones and nivel are kept as plain strings with no parsing or checks here,
     * so any list or level format is left to the code that builds and reads them.
     */
    data class AsignacionTrabajos(
        override val roleId: String,
        val bloquearCarga: Boolean,
        val departamentos: String,
        val regiones: String,
        val nivel: String
    ): RoleType(roleId)

    /**
     * Field order here is roleId, contractorId, departamentos, nivel, while VisitaDirectaWeb uses
     * roleId, departamentos, contractorId, nivel, so component2 in a destructuring declaration
     * yields contractorId here but departamentos there.
     */
    data class HistorialAsignaciones(
        override val roleId: String,
        val contractorId: String,
        val departamentos: String,
        val nivel: String
    ): RoleType(roleId)

    /**
     * Six Boolean flags sit side by side, so positional construction compiles in any order they
     * are passed; named arguments keep soporteRemoto, asesor and the rest from being swapped
     * silently.
     */
    data class MapaSoporteRemoto(
        override val roleId: String,
        val soporteRemoto: Boolean,
        val asesor: Boolean,
        val rechazosProgramaciones: Boolean,
        val consultaHistorica: Boolean,
        val supervisor: Boolean,
        val seguimientoProgramacion: Boolean,
        val contractorId: String
    ): RoleType(roleId)

    data class MapaSeguimiento(
        override val roleId: String
    ): RoleType(roleId)

    /**
     * Shares field names with HistorialAsignaciones but is a separate type, so values of the two
     * never compare equal even with identical fields.
     */
    data class VisitaDirectaWeb(
        override val roleId: String,
        val departamentos: String,
        val contractorId: String,
        val nivel: String
    ): RoleType(roleId)

    data class GestionTrabajos(
        override val roleId: String
    ): RoleType(roleId)

    data class AuditorCampo(
        override val roleId: String,
        val contractorId: String
    ): RoleType(roleId)

    data class SupervisorClaro(
        override val roleId: String
    ):  RoleType(roleId)

    /**
     * Many subclasses from here on hold just roleId and webView; generated equals also checks the
     * class, so AsignacionTareas("1", "x") and MiGestion("1", "x") are unequal.
     */
    data class AsignacionTareas(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class MiGestion(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class PocBoss(
        override val roleId: String
    ): RoleType(roleId)

    data class PocCollaborator(
        override val roleId: String
    ):  RoleType(roleId)

    data class Pruebas360(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class CajaGeneral(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class CalidadHigiene(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Capacidades(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Inventario180(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class DisponibilidadEquipo360(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class AutorizacionesGestoImprevisto(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Cintillos(
        override val roleId: String
    ): RoleType(roleId)

    data class ChecklisHerramientas(
        override val roleId: String
    ): RoleType(roleId)

    data class MonitoreoOlympia(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Pacic(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Copre(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class PerdidadVentas(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class BastonRondinero(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Mermas360(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Archivero(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class RutinaGerente(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Caducidades(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Itinerarios(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Journey(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Devoluciones(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Caminatas(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Incidencias(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class VisitaDirectaVerificador(
        override val roleId: String
    ): RoleType(roleId)

    data class IsChedraui(
        override val roleId: String
    ): RoleType(roleId)

    /**
     * Unlike its siblings this is a plain class, so equals and hashCode fall back to identity: two
     * AnalyticsVideo built from the same roleId are unequal, and it has no copy, componentN or
     * generated toString.
     */
    class AnalyticsVideo(
        override val roleId: String
    ): RoleType(roleId)

    data class MermaInsumoPanaderia(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Fumigaciones(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Comunicaciones(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Energeticos(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Exhibiciones(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class Supercitos(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    /**
     * Its extra string is named contratista rather than contractorId, so code that reads
     * contractorId from AuditorCampo, HistorialAsignaciones and similar roles does not reach this
     * one.
     */
    data class SupervisorContrata(
        override val roleId: String,
        val contratista: String
    ): RoleType(roleId)

    data class PrevencionPerdidas(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class AguasResiduales(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class CaminataGZ(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    /**
     * The trailing comma after the last parameter is accepted by Kotlin and changes nothing about
     * the constructor.
     */
    data class FormularioSupervision(
        override val roleId: String,
    ): RoleType(roleId)

    data class MercadoResidencial(
        override val roleId: String,
    ): RoleType(roleId)

    data class Velador(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    data class ContronSintomatologia(
        override val roleId: String,
    ): RoleType(roleId)

    data class ReportadorAnalisisRiesgo(
        override val roleId: String,
    ): RoleType(roleId)

    data class Alertas(
        override val roleId: String,
        val webView: String
    ): RoleType(roleId)

    /**
     * Holds only roleId; like every subclass it must be named, or covered by an else branch, for a
     * when over RoleType to be exhaustive, and nothing shown here decides which roleId values map
     * to it.
     */
    data class Unknow(
        override val roleId: String
    ):RoleType(roleId)
}
