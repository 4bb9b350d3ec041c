/*
 * Maps role identifiers, held as strings, to named constants and looks a constant up from an
 * incoming id. A second lookup falls back to a constant the caller chooses when no match is found.
 * Unknow carries "-1", and lookups return it only for that exact id or when it is passed as the
 * default.
 */
package com.global.imac.libdata360.domain.models.user.enums

/**
 * Ids are matched by exact string equality, so "066" does not find SUPERCITOS ("66").
 */
enum class RoleTypeEnum(val roleId: String) {
    ANALYTICS_VIDEO("0"),
    SUPERCITOS("66"),
    MERMA_INSUMO_PANADERIA("88"),
    JOURNEY("89"),
    ENERGETICOS("56"),
    PREVENCION_PERDIDAS("44"),
    ITINERARIOS("57"),
    IS_CHEDRAUI("25"),
    DEVOLUCIONES("47"),
    MONITOREO_OLYMPIA("58"),
    BASTON_RONDINERO("59"),
    CADUCIDADES("27"),
    INCIDENCIAS("70"),
    AUTORIZACIONES_GESTO_IMPREVISTO("60"),
    COPRE("72"),
    ARCHIVERO("61"),
    ASIGNACION_TAREAS("52"),
    FUMIGACIONES("63"),
    CAMINATAS("42"),
    EXHIBICIONES("53"),
    VELADOR("64"),
    ALERTAS("54"),
    AGUAS_RESIDUALES("65"),
    CAJA_GENERAL("90"),
    PRUEBAS_360("91"),
    MI_GESTION("74"),
    PACIC("76"),
    INVENTARIO_180("79"),
    CAPACIDADES("80"),
    COMUNICACIONES("81"),
    DISPONIBILIDAD_EQUIPO_360("82"),
    CALIDAD_HIGIENE("83"),
    PERDIDAD_VENTAS("85"),
    CAMINATA_GZ("86"),
    RUTINA_GERENTE("87"),
    MERMAS_360("75"),
    SOLICITUDES_JORNADA("71"),
    FORMULARIO_SUPERVISION("11"),
    MAPA_SEGUIMIENTO("12"),
    ACTIVACIONES_TECNICO("67"),
    GESTION_TRABAJOS("13"),
    MAPA_SOPORTE_REMOTO("14"),
    TECNICO("15"),
    REPORTADOR_ANALISIS_RIESGO("16"),
    SUPERVISOR_CONTRATA("17"),
    CINTILLOS("39"),
    VISITA_DIRECTA_WEB("29"),
    SUPERVISOR_CLARO("18"),
    ASIGNACION_TRABAJOS("19"),
    AUDITOR_CAMPO("1"),
    HISTORIAL_ASIGNACIONES("7"),
    CONTRON_SINTOMATOLOGIA("9"),
    MERCADO_RESIDENCIAL("20"),
    CHECKLIS_HERRAMIENTAS("10"),
    VISITA_DIRECTA_VERIFICADOR("32"),
    POC_COLLABORATOR("98"),
    POC_BOSS("99"),
    Unknow("-1");

    companion object {
        /**
         * Null, empty or whitespace-only ids return null without a scan. Otherwise entries are
         * checked in declaration order, the first equal roleId wins, and null means no match.
         */
        fun fromRoleId(roleId: String?): RoleTypeEnum? =
            if (roleId.isNullOrBlank()) null
            else entries.firstOrNull { it.roleId == roleId }

        /**
         * For example, fromRoleIdOrDefault("88", Unknow) gives MERMA_INSUMO_PANADERIA, while
         * fromRoleIdOrDefault(" ", Unknow) gives Unknow.
         */
        fun fromRoleIdOrDefault(roleId: String?, default: RoleTypeEnum): RoleTypeEnum =
            fromRoleId(roleId) ?: default
    }
}
