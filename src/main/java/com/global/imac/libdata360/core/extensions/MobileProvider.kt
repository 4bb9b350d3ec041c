package com.global.imac.libdata360.core.extensions

/**
 * The mobile services of the device (Context.mobileServiceAvailable).
 */
enum class MobileProvider {
    GMS,
    HMS,
    NONE,
}
