/*
 * One-off results of editing the profile; only the update failure carries a message.
 */
package com.global.imac.monitoreo.core.viewmodels.profile

sealed class ProfileEvent {
    data object ErrorFieldsEmpty : ProfileEvent()
    data class ErrorOnUpdateProfile(val message: String): ProfileEvent()
    data object SuccessEdit: ProfileEvent()
}
