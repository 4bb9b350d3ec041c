/*
 * Maps network responses into KPI domain models, nesting from collaborator to activity types to
 * status entries. Each level maps its child list with the next function down. Null fields become
 * zero, an empty string, false or an empty list, so the resulting models hold no nulls. The status
 * catalog value is resolved from stateId.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.CollaboratorActivityStatusResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.CollaboratorActivityTypeResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsWithActivitiesResponse
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * `isInWorkingDay == true` turns a null flag into false. A null activityTypes list becomes an
 * empty list rather than failing.
 */
fun GetAllCollaboratorsWithActivitiesResponse.toCollaboratorActivityKpiModel(): CollaboratorActivityKpiModel {
    return CollaboratorActivityKpiModel(
        id360 = this.id360.orZero(),
        firstName = this.firstName.orEmpty(),
        lastName = this.lastName.orEmpty(),
        middleName = this.middleName.orEmpty(),
        payrollNumber = this.payrollNumber.orZero(),
        isInWorkingDay = this.isInWorkingDay == true,
        activityTypes = this.activityTypes?.let { list ->
            list.map { it.toActivityKpiModel() }
        } ?: arrayListOf()
    )
}

/**
 * A null activities list yields a type with no status entries, whose countStatus buckets then stay
 * at zero.
 */
fun CollaboratorActivityTypeResponse.toActivityKpiModel(): ActivityKpiModel {
    return ActivityKpiModel(
        activityTypeId = this.activityTypeId.orZero(),
        activityType = this.activityType.orEmpty(),
        activities = this.activities?.let { list ->
            list.map { it.toActivityStatusKpi() }
        } ?: arrayListOf()
    )
}

/**
 * stateId is kept as given, and it is also passed through toLongOrZero to look up the catalog
 * entry. countStatus later uses that entry to choose a bucket.
 */
fun CollaboratorActivityStatusResponse.toActivityStatusKpi(): ActivityStatusKpi {
    return ActivityStatusKpi(
        stateId = this.stateId.orZero(),
        total = this.total.orZero(),
        state = this.state.orEmpty(),
        activityStatusCatalog = ActivityStatusCatalog.getById(this.stateId.toLongOrZero())
    )
}
