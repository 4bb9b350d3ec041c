/*
 * Serializable value holding a required email and full name, both non-null strings.
 */
package com.global.imac.monitoreo.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCodeDependency(val email: String, val fullName: String)
