/*
 * Converts a stored role row into a RoleModel whose roleType is the RoleType subtype that matches
 * the row's localRolTypeId. The mapper resolves that id to a RoleTypeEnum constant, then a single
 * when expression builds the matching subtype. Each branch copies the id and only the extra
 * columns that subtype accepts, turning nulls into empty values or false. The id and rol columns
 * pass through unchanged, and a constant of Unknow or a null lookup both fall back to
 * RoleType.Unknow.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.domain.models.user.sealeds.RoleType
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum

/**
 * Domain view of one role. The id and rol fields are fixed once built, but roleType is a var, so a
 * holder of the model can swap in another RoleType after mapping.
 */
data class RoleModel(
    val id: String,
    val rol: String,
    var roleType: RoleType,
)

/**
 * Builds the result in two steps: it picks a RoleType from the enum lookup, then wraps it with the
 * entity's id and rol. It reads only the entity's fields and has no other side effects.
 */
fun RolesEntity.toRoleModel(): RoleModel {
    /**
     * The lookup can return null, which is why the when below lists null next to Unknow. Because
     * the when is an expression over the enum plus null, it must be exhaustive. Adding a constant
     * to RoleTypeEnum will stop this file from compiling until a branch is added here.
     */
    val role = RoleTypeEnum.fromRoleId(localRolTypeId)
    val type: RoleType = when (role) {
        // AnalyticsVideo receives only the role id, so any webView stored on the entity is dropped
        // for this type.
        RoleTypeEnum.ANALYTICS_VIDEO -> RoleType.AnalyticsVideo(
            roleId = localRolTypeId,
        )

        // This is the common web-backed pattern. A null webView becomes an empty value instead of
        // failing. For example, an entity with webView null maps to Supercitos with roleId set to
        // localRolTypeId and an empty webView.
        RoleTypeEnum.SUPERCITOS -> RoleType.Supercitos(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MERMA_INSUMO_PANADERIA -> RoleType.MermaInsumoPanaderia(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.JOURNEY -> RoleType.Journey(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ENERGETICOS -> RoleType.Energeticos(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PREVENCION_PERDIDAS -> RoleType.PrevencionPerdidas(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ITINERARIOS -> RoleType.Itinerarios(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        // Like AnalyticsVideo, IsChedraui carries only the id and ignores webView.
        RoleTypeEnum.IS_CHEDRAUI -> RoleType.IsChedraui(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.DEVOLUCIONES -> RoleType.Devoluciones(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MONITOREO_OLYMPIA -> RoleType.MonitoreoOlympia(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.BASTON_RONDINERO -> RoleType.BastonRondinero(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CADUCIDADES -> RoleType.Caducidades(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.INCIDENCIAS -> RoleType.Incidencias(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.AUTORIZACIONES_GESTO_IMPREVISTO -> RoleType.AutorizacionesGestoImprevisto(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.COPRE -> RoleType.Copre(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ARCHIVERO -> RoleType.Archivero(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ASIGNACION_TAREAS -> RoleType.AsignacionTareas(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.FUMIGACIONES -> RoleType.Fumigaciones(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAMINATAS -> RoleType.Caminatas(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.EXHIBICIONES -> RoleType.Exhibiciones(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.VELADOR -> RoleType.Velador(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ALERTAS -> RoleType.Alertas(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.AGUAS_RESIDUALES -> RoleType.AguasResiduales(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAJA_GENERAL -> RoleType.CajaGeneral(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PRUEBAS_360 -> RoleType.Pruebas360(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MI_GESTION -> RoleType.MiGestion(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PACIC -> RoleType.Pacic(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.INVENTARIO_180 -> RoleType.Inventario180(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAPACIDADES -> RoleType.Capacidades(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.COMUNICACIONES -> RoleType.Comunicaciones(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.DISPONIBILIDAD_EQUIPO_360 -> RoleType.DisponibilidadEquipo360(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CALIDAD_HIGIENE -> RoleType.CalidadHigiene(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PERDIDAD_VENTAS -> RoleType.PerdidadVentas(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAMINATA_GZ -> RoleType.CaminataGZ(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.RUTINA_GERENTE -> RoleType.RutinaGerente(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MERMAS_360 -> RoleType.Mermas360(
            roleId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        // From here to the Unknow branch, most subtypes take just the id. Only MapaSoporteRemoto,
        // Tecnico, SupervisorContrata, VisitaDirectaWeb, AsignacionTrabajos, AuditorCampo and
        // HistorialAsignaciones read extra columns.
        RoleTypeEnum.SOLICITUDES_JORNADA -> RoleType.SolicitudesJornada(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.FORMULARIO_SUPERVISION -> RoleType.FormularioSupervision(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.MAPA_SEGUIMIENTO -> RoleType.MapaSeguimiento(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.ACTIVACIONES_TECNICO -> RoleType.ActivacionesTecnico(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.GESTION_TRABAJOS -> RoleType.GestionTrabajos(
            roleId = localRolTypeId,
        )

        // Each of the six permission flags is nullable on the entity and defaults to false when
        // absent. So a row with soporteRemoto null and asesor true yields soporteRemoto false and
        // asesor true. The entity's contratistaId becomes contractorId, empty when null.
        RoleTypeEnum.MAPA_SOPORTE_REMOTO -> RoleType.MapaSoporteRemoto(
            roleId = localRolTypeId,
            soporteRemoto = soporteRemoto ?: false,
            asesor = asesor ?: false,
            rechazosProgramaciones = rechazosProgramaciones ?: false,
            consultaHistorica = consultaHistorica ?: false,
            supervisor = supervisor ?: false,
            seguimientoProgramacion = seguimientoProgramacion ?: false,
            contractorId = contratistaId.orEmpty(),
        )

        // tipoSolicitante is the only extra column Tecnico takes, and a null value becomes empty.
        RoleTypeEnum.TECNICO -> RoleType.Tecnico(
            roleId = localRolTypeId,
            tipoSolicitante = tipoSolicitante.orEmpty(),
        )

        RoleTypeEnum.REPORTADOR_ANALISIS_RIESGO -> RoleType.ReportadorAnalisisRiesgo(
            roleId = localRolTypeId,
        )

        // Takes contratista from the entity's contratista field, whereas the MapaSoporteRemoto,
        // VisitaDirectaWeb, AuditorCampo and HistorialAsignaciones branches read the entity's
        // contratistaId field.
        RoleTypeEnum.SUPERVISOR_CONTRATA -> RoleType.SupervisorContrata(
            roleId = localRolTypeId,
            contratista = contratista.orEmpty(),
        )

        // Cintillos takes only the id.
        RoleTypeEnum.CINTILLOS -> RoleType.Cintillos(
            roleId = localRolTypeId,
        )

        // The entity's departamentos field fills departamentos. A null value becomes empty, the
        // same as an entity that has no departments.
        RoleTypeEnum.VISITA_DIRECTA_WEB -> RoleType.VisitaDirectaWeb(
            roleId = localRolTypeId,
            departamentos = departamentos.orEmpty(),
            contractorId = contratistaId.orEmpty(),
            nivel = nivel.orEmpty(),
        )

        // SupervisorClaro takes only the id.
        RoleTypeEnum.SUPERVISOR_CLARO -> RoleType.SupervisorClaro(
            roleId = localRolTypeId,
        )

        // This branch reads the most columns of any web-less type. A null bloquearCarga becomes
        // false, and null departamentos, regiones or nivel each become empty, so the subtype never
        // sees a null.
        RoleTypeEnum.ASIGNACION_TRABAJOS -> RoleType.AsignacionTrabajos(
            roleId = localRolTypeId,
            bloquearCarga = bloquearCarga ?: false,
            departamentos = departamentos.orEmpty(),
            regiones = regiones.orEmpty(),
            nivel = nivel.orEmpty(),
        )

        // AuditorCampo needs only the contractor id, taken from contratistaId.
        RoleTypeEnum.AUDITOR_CAMPO -> RoleType.AuditorCampo(
            roleId = localRolTypeId,
            contractorId = contratistaId.orEmpty(),
        )

        // This branch reads contratistaId, departamentos and nivel, the same columns
        // VisitaDirectaWeb uses, with the same null-to-empty handling.
        RoleTypeEnum.HISTORIAL_ASIGNACIONES -> RoleType.HistorialAsignaciones(
            roleId = localRolTypeId,
            contractorId = contratistaId.orEmpty(),
            departamentos = departamentos.orEmpty(),
            nivel = nivel.orEmpty(),
        )

        // This and the following branches up to the fallback build id-only subtypes.
        RoleTypeEnum.CONTRON_SINTOMATOLOGIA -> RoleType.ContronSintomatologia(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.MERCADO_RESIDENCIAL -> RoleType.MercadoResidencial(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.CHECKLIS_HERRAMIENTAS -> RoleType.ChecklisHerramientas(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.VISITA_DIRECTA_VERIFICADOR -> RoleType.VisitaDirectaVerificador(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.POC_BOSS -> RoleType.PocBoss(
            roleId = localRolTypeId,
        )

        RoleTypeEnum.POC_COLLABORATOR -> RoleType.PocCollaborator(
            roleId = localRolTypeId,
        )

        // The fallback branch still keeps localRolTypeId. An unrecognised role therefore keeps its
        // raw id in roleId, even though it maps to no known type.
        RoleTypeEnum.Unknow, null -> RoleType.Unknow(
            roleId = localRolTypeId,
        )
    }
    /**
     * The RoleModel's id and rol come straight from the entity's id and rol columns, while
     * roleType is the subtype chosen above.
     */
    return RoleModel(
        id = id,
        rol = rol,
        roleType = type,
    )
}
