/*
 * Serializable object used as the navigation route type for profile editing.
 */
package com.global.imac.monitoreo.ui.screens.profile

import kotlinx.serialization.Serializable

@Serializable
object EditProfile
