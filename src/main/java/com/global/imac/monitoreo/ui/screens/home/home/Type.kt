package com.global.imac.monitoreo.ui.screens.home.home

import com.global.imac.libdata360.domain.models.sos.SosType

/**
 * Define el tipo de llamada que se va a hacer al tocar sobre el boton que define una
 * acción particular
 */
sealed class Type {
    /**
     * Each case carries only the data its action needs.
     */
    data class Webview(val url: String, val title: String) : Type()
    data class Call(val sosType: SosType) : Type()
}
