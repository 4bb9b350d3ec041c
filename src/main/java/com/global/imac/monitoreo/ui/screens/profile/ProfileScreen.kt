package com.global.imac.monitoreo.ui.screens.profile

import kotlinx.serialization.Serializable

/**
 * Serializable route object with no arguments; it is the Profile graph's start destination.
 */
@Serializable
object ProfileScreen
