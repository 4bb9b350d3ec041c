package com.global.imac.libdata360.domain.managers.meeting.agora

/** Agora gives uids as signed 32-bit values: this is the unsigned value they stand for (-1 → 4294967295). */
fun Int.asUInt32ToLong(): Long = toLong() and 0xFFFFFFFFL
