package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType

/**
 * Maps a stored role row to its domain model. The variant of RoleType is chosen only by
 * localRolTypeId; the other columns just fill that variant's fields.
 */
fun RolesEntity.toRoleModel(): RoleModel {
    // fromRoleId can return null, as the null case in the fallback branch shows.
    val role = RoleTypeEnum.fromRoleId(localRolTypeId)
    // This when is an expression over a nullable enum, so it must cover every RoleTypeEnum value
    // plus null. Adding an enum value fails compilation until a branch is added here.
    val type: RoleType = when (role) {
        // Some role types carry only the id. For them any webView, contratista or flag stored on
        // the entity is dropped here, including for IsChedraui and the branches from
        // SolicitudesJornada onward that pass only localRolTypeId.
        RoleTypeEnum.ANALYTICS_VIDEO -> RoleType.AnalyticsVideo(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.SUPERCITOS -> RoleType.Supercitos(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MERMA_INSUMO_PANADERIA -> RoleType.MermaInsumoPanaderia(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.JOURNEY -> RoleType.Journey(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ENERGETICOS -> RoleType.Energeticos(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PREVENCION_PERDIDAS -> RoleType.PrevencionPerdidas(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ITINERARIOS -> RoleType.Itinerarios(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.IS_CHEDRAUI -> RoleType.IsChedraui(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.DEVOLUCIONES -> RoleType.Devoluciones(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MONITOREO_OLYMPIA -> RoleType.MonitoreoOlympia(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.BASTON_RONDINERO -> RoleType.BastonRondinero(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CADUCIDADES -> RoleType.Caducidades(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.INCIDENCIAS -> RoleType.Incidencias(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.AUTORIZACIONES_GESTO_IMPREVISTO -> RoleType.AutorizacionesGestoImprevisto(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.COPRE -> RoleType.Copre(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ARCHIVERO -> RoleType.Archivero(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ASIGNACION_TAREAS -> RoleType.AsignacionTareas(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.FUMIGACIONES -> RoleType.Fumigaciones(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAMINATAS -> RoleType.Caminatas(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.EXHIBICIONES -> RoleType.Exhibiciones(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.VELADOR -> RoleType.Velador(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.ALERTAS -> RoleType.Alertas(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.AGUAS_RESIDUALES -> RoleType.AguasResiduales(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAJA_GENERAL -> RoleType.CajaGeneral(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PRUEBAS_360 -> RoleType.Pruebas360(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MI_GESTION -> RoleType.MiGestion(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PACIC -> RoleType.Pacic(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.INVENTARIO_180 -> RoleType.Inventario180(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAPACIDADES -> RoleType.Capacidades(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.COMUNICACIONES -> RoleType.Comunicaciones(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.DISPONIBILIDAD_EQUIPO_360 -> RoleType.DisponibilidadEquipo360(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CALIDAD_HIGIENE -> RoleType.CalidadHigiene(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.PERDIDAD_VENTAS -> RoleType.PerdidadVentas(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.CAMINATA_GZ -> RoleType.CaminataGZ(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.RUTINA_GERENTE -> RoleType.RutinaGerente(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.MERMAS_360 -> RoleType.Mermas360(
            localRolTypeId = localRolTypeId,
            webView = webView.orEmpty(),
        )

        RoleTypeEnum.SOLICITUDES_JORNADA -> RoleType.SolicitudesJornada(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.FORMULARIO_SUPERVISION -> RoleType.FormularioSupervision(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.MAPA_SEGUIMIENTO -> RoleType.MapaSeguimiento(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.ACTIVACIONES_TECNICO -> RoleType.ActivacionesTecnico(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.GESTION_TRABAJOS -> RoleType.GestionTrabajos(
            localRolTypeId = localRolTypeId,
        )

        // Each nullable permission flag defaults to false, so a missing column reads as "not
        // granted", never as granted. A null contratistaId becomes an empty string.
        RoleTypeEnum.MAPA_SOPORTE_REMOTO -> RoleType.MapaSoporteRemoto(
            localRolTypeId = localRolTypeId,
            soporteRemoto = soporteRemoto ?: false,
            asesor = asesor ?: false,
            rechazosProgramaciones = rechazosProgramaciones ?: false,
            consultaHistorica = consultaHistorica ?: false,
            supervisor = supervisor ?: false,
            seguimientoProgramacion = seguimientoProgramacion ?: false,
            contratistaId = contratistaId.orEmpty(),
        )

        // A null tipoSolicitante becomes an empty string, so the Tecnico type always holds a
        // non-null value.
        RoleTypeEnum.TECNICO -> RoleType.Tecnico(
            localRolTypeId = localRolTypeId,
            tipoSolicitante = tipoSolicitante.orEmpty(),
        )

        RoleTypeEnum.REPORTADOR_ANALISIS_RIESGO -> RoleType.ReportadorAnalisisRiesgo(
            localRolTypeId = localRolTypeId,
        )

        // Takes contratistaId from the entity's contratista field, whereas the MapaSoporteRemoto,
        // VisitaDirectaWeb, AuditorCampo and HistorialAsignaciones branches read the entity's
        // contratistaId field.
        RoleTypeEnum.SUPERVISOR_CONTRATA -> RoleType.SupervisorContrata(
            localRolTypeId = localRolTypeId,
            contratistaId = contratista.orEmpty(),
        )

        RoleTypeEnum.CINTILLOS -> RoleType.Cintillos(
            localRolTypeId = localRolTypeId,
        )

        // The entity's departamentos field fills departamentosId. A null value becomes empty, the
        // same as an entity that has no departments.
        RoleTypeEnum.VISITA_DIRECTA_WEB -> RoleType.VisitaDirectaWeb(
            localRolTypeId = localRolTypeId,
            departamentosId = departamentos.orEmpty(),
            contratistaId = contratistaId.orEmpty(),
            nivel = nivel.orEmpty(),
        )

        RoleTypeEnum.SUPERVISOR_CLARO -> RoleType.SupervisorClaro(
            localRolTypeId = localRolTypeId,
        )

        // bloquearCarga defaults to false when null, so loading is not blocked unless the entity
        // says so.
        RoleTypeEnum.ASIGNACION_TRABAJOS -> RoleType.AsignacionTrabajos(
            localRolTypeId = localRolTypeId,
            bloquearCarga = bloquearCarga ?: false,
            departamentosId = departamentos.orEmpty(),
            regionesId = regiones.orEmpty(),
            nivel = nivel.orEmpty(),
        )

        RoleTypeEnum.AUDITOR_CAMPO -> RoleType.AuditorCampo(
            localRolTypeId = localRolTypeId,
            contratistaId = contratistaId.orEmpty(),
        )

        RoleTypeEnum.HISTORIAL_ASIGNACIONES -> RoleType.HistorialAsignaciones(
            localRolTypeId = localRolTypeId,
            contratistaId = contratistaId.orEmpty(),
            departamentosId = departamentos.orEmpty(),
            nivel = nivel.orEmpty(),
        )

        RoleTypeEnum.CONTRON_SINTOMATOLOGIA -> RoleType.ContronSintomatologia(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.MERCADO_RESIDENCIAL -> RoleType.MercadoResidencial(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.CHECKLIS_HERRAMIENTAS -> RoleType.ChecklisHerramientas(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.VISITA_DIRECTA_VERIFICADOR -> RoleType.VisitaDirectaVerificador(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.POC_BOSS -> RoleType.PocBoss(
            localRolTypeId = localRolTypeId,
        )

        RoleTypeEnum.POC_COLLABORATOR -> RoleType.PocCollaborator(
            localRolTypeId = localRolTypeId,
        )

        // Unknow and a null lookup result share one fallback, so an unrecognised id never throws.
        // localRolTypeId is kept, so the raw id can still be read from the model.
        RoleTypeEnum.Unknow, null -> RoleType.Unknow(
            localRolTypeId = localRolTypeId,
        )
    }
    // id and rol pass through unchanged. Only roleType is derived from localRolTypeId.
    return RoleModel(
        id = id,
        rol = rol,
        roleType = type,
    )
}
