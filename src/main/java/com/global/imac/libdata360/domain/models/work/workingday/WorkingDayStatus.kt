package com.global.imac.libdata360.domain.models.work.workingday

/**
 * Status of the user's working day; id is the value stored in DataStore and sent by the server.
 */
enum class WorkingDayStatus(val id: Int) {
    Without(0),
    Started(1),
    Paused(2),
    Resumed(3),
    Finished(4);

    companion object {
        fun getById(id: Int): WorkingDayStatus = entries.firstOrNull { it.id == id } ?: Without
    }
}
