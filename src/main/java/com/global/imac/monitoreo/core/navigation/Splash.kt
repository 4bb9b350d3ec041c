/*
 * Serializable singleton with no fields, so its encoded form carries no data.
 */
package com.global.imac.monitoreo.core.navigation

import kotlinx.serialization.Serializable

@Serializable
object Splash
