/*
 * Holds no state, and every reference is the same serializable object instance.
 */
package com.global.imac.monitoreo.core.navigation

import kotlinx.serialization.Serializable

@Serializable
object Profile
