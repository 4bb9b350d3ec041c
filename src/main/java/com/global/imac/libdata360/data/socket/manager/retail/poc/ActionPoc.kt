package com.global.imac.libdata360.data.socket.manager.retail.poc

import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangePocWorkingDayResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityEvidenceStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ReassignedActivityResponse

/**
 * An event of the POC socket, emitted by PocSocketManager.actionPocFlow once the local data it
 * concerns has been synced.
 */
sealed class ActionPoc {
    data class ChangeStatusActivity(val changeActivityStatusResponse: ChangeActivityStatusResponse) : ActionPoc()
    data class ChangeWorkingDay(val changePocWorkingDayResponse: ChangePocWorkingDayResponse, val isStart: Boolean) : ActionPoc()
    data class ReassignedActivity(val reassignedActivityResponse: ReassignedActivityResponse) : ActionPoc()
    data class ChangeStatusSubActivity(val changeSubActivityStatusResponse: ChangeSubActivityStatusResponse) : ActionPoc()
    data class ChangeStatusEvidenceIA(val changeSubActivityEvidenceStatusResponse: ChangeSubActivityEvidenceStatusResponse) : ActionPoc()
}
