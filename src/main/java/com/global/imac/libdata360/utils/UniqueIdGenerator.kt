package com.global.imac.libdata360.utils

import java.util.UUID

object UniqueIdGenerator {
    fun buildUniqueId(): String = UUID.randomUUID().toString()
}
