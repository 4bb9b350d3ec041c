/*
 * Links the bound meeting service to the view model by storing it in meetingService, which
 * startMeetingWithState reads, then signalling readiness.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.global.imac.monitoreo.framework.services.MeetingService
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

class MeetingServiceConnection(private val viewModel: MeetingCallViewModel) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        // A binder that is not a LocalBinder leaves meetingService null, yet onReadyService still
        // runs.
        meetingService = (service as? MeetingService.LocalBinder)?.getService()
        viewModel.onReadyService()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    
    }

}
