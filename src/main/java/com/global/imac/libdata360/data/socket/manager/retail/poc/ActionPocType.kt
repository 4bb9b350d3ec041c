/*
 * Maps integer action codes to named action types, with Unknown for any unmatched code.
 */
package com.global.imac.libdata360.data.socket.manager.retail.poc

internal enum class ActionPocType(val code: Int) {
    ChangeStatusActivity(code = 2),
    WorkingDayStarted(code = 1),
    WorkingDayFinished(code = 4),
    ReassignedActivity(code = 3),
    ChangeStatusSubActivity(code = 5),
    ResultAnalyticIA(code = 7),
    Unknown(code = -1);

    companion object {
        /**
         * Scans entries for a matching code; for example, 7 gives ResultAnalyticIA and 6 gives
         * Unknown.
         */
        fun getByCode(code: Int) = entries.firstOrNull { it.code == code } ?: Unknown
    }
}
