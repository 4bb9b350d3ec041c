/*
 * Hands the operator uid, unchanged, to the view model's setUuidOperator.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

internal fun applyUuidOperator(viewModel: MeetingCallViewModel, uidOperator: String) {
    viewModel.setUuidOperator(uidOperator)
}
