/*
 * Passes the SOS type chosen for the call straight to the view model's setTypeCall.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

internal fun applyTypeCall(viewModel: MeetingCallViewModel, sosType: SosType) {
    viewModel.setTypeCall(sosType)
}
