package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel

/**
 * The collaborators of one status group, each carrying only its activities in that group.
 */
sealed class ActivitiesStatus {
    data class Progress(val collaborators: List<CollaboratorModel>) : ActivitiesStatus()
    data class Approved(val collaborators: List<CollaboratorModel>) : ActivitiesStatus()
    data class Completed(val collaborators: List<CollaboratorModel>) : ActivitiesStatus()
    data class Pending(val collaborators: List<CollaboratorModel>) : ActivitiesStatus()
    data class Declined(val collaborators: List<CollaboratorModel>) : ActivitiesStatus()
}
