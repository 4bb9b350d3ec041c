package com.global.imac.libdata360.domain.managers.retail

/**
 * A status change of an activity asked of PocManager.changeStatusActivity.
 */
sealed class ChangeStatusActivity {
    data class Start(val activityId: Long) : ChangeStatusActivity()
    data class Pause(val activityId: Long) : ChangeStatusActivity()
    data class Resume(val activityId: Long) : ChangeStatusActivity()
    data class Reopen(val activityId: Long, val reason: String) : ChangeStatusActivity()
    data class Reassigning(val activityId: Long, val destinationId360: Long) : ChangeStatusActivity()
    data class Assign(val activityId: Long, val destinationId360: Long) : ChangeStatusActivity()
}
