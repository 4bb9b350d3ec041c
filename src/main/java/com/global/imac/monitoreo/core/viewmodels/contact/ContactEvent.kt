/*
 * Two kinds of one-off contact events, alert or error, each carrying an integer message.
 */
package com.global.imac.monitoreo.core.viewmodels.contact

sealed class ContactEvent {
    data class ShowAlert(val message: Int) : ContactEvent()

    data class ShowError(val message: Int) : ContactEvent()
}
