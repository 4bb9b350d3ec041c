package com.global.imac.libdata360.domain.managers.retail

/**
 * A status change of a sub activity asked of PocManager.changeStatusSubActivity.
 */
sealed class ChangeStatusSubActivity {
    data class Progress(val subActivityId: Long) : ChangeStatusSubActivity()
    data class Approved(val subActivityId: Long) : ChangeStatusSubActivity()
    data class Decline(val subActivityId: Long, val reason: String) : ChangeStatusSubActivity()
}
