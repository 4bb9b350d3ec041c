@file:JvmName("CollaboratorEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsResponse

/**
 * Missing numbers become 0 and missing names ""; a collaborator without en_jornada is taken as out
 * of the working day.
 */
fun GetAllCollaboratorsResponse.toCollaboratorEntity() = CollaboratorEntity(
    id360 = id360.orZero(),
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    middleName = middleName.orEmpty(),
    payrollNumber = payrollNumber.orZero(),
    isInWorkingDay = isInWorkingDay ?: false,
)
