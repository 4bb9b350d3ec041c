/*
 * Forwards a notification id, unchanged, to the meeting call view model's setNotificationId.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

internal fun applyNotificationId(viewModel: MeetingCallViewModel, notificationId: String) {
    viewModel.setNotificationId(notificationId)
}
