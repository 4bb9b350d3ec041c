/*
 * Exposes activity, evidence, schedule, KPI and collaborator operations behind PocManagerInterface
 * by forwarding each call to an injected use case, keeping no state of its own. The activity and
 * sub-activity status-change commands are turned by `when` into the matching use-case method or
 * ActivityStatusCatalog value. Most nullable dates fall back to the current moment at call time,
 * while observer methods return the use cases' Flows as they are, with only the filtered-status
 * flow deduplicated. syncMyActivities is the one place that reads shared state, taking the
 * collaborator's id360 from Datastore360 to build its request.
 */
package com.global.imac.libdata360.domain.managers.retail

import android.icu.util.TimeZone
import android.net.Uri

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.usecases.work.poc.ActivitiesStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetActivitiesWithoutAssigningUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetGenericKpisBossUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetKpiCollaboratorsActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetSubActivityEvidencesLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetWeekScheduleUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Each dependency is reached only through the forwarding methods below;
 * addSubActivityEvidenceLocalUseCase serves both new and edited evidence.
 */
class PocManager(
    private val addSubActivityEvidenceLocalUseCase: AddSubActivityEvidenceLocalUseCase,
    private val changeStatusActivityUseCase: ChangeStatusActivityUseCase,
    private val getSubActivityEvidencesLocalUseCase: GetSubActivityEvidencesLocalUseCase,
    private val getCollaboratorActivitiesUseCase: GetCollaboratorActivitiesUseCase,
    private val getWeekScheduleUseCase: GetWeekScheduleUseCase,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val getGenericKpisBossUseCase: GetGenericKpisBossUseCase,
    private val getCollaboratorsUseCase: GetCollaboratorsUseCase,
    private val getKpiCollaboratorsActivitiesUseCase: GetKpiCollaboratorsActivitiesUseCase,
    private val getActivitiesWithoutAssigningUseCase: GetActivitiesWithoutAssigningUseCase,
    private val changeStatusSubActivityUseCase: ChangeStatusSubActivityUseCase,
) : PocManagerInterface {

    /**
     * New evidence is keyed by the sub-activity it belongs to, while editEvidence below targets an
     * existing record by its local id; both return the same result type.
     */
    override suspend fun addNewActivityEvidence(
        subActivityId: Long,
        comment: String,
        uriLocalFile: Uri
    ): AddSubActivityEvidenceLocalUseCase.Result =
        addSubActivityEvidenceLocalUseCase.newEvidence(subActivityId, comment, uriLocalFile)

    override suspend fun editEvidence(
        localId: Long,
        comment: String,
        uriLocalFile: Uri
    ): AddSubActivityEvidenceLocalUseCase.Result =
        addSubActivityEvidenceLocalUseCase.editEvidence(localId, comment, uriLocalFile)


    /**
     * Pause, Resume and Start share the use case's invoke operator and differ only in the catalog
     * value passed, while Assign, Reassigning and Reopen need dedicated methods because they carry
     * a destination id360 or a reason. The when has no else branch, so a new ChangeStatusActivity
     * subtype must get a branch here before this compiles.
     */
    override suspend fun changeStatusActivity(changeStatusActivity: ChangeStatusActivity): ChangeStatusActivityUseCase.Result =
        when (changeStatusActivity) {
            is ChangeStatusActivity.Assign ->
                changeStatusActivityUseCase.assigningActivity(
                    activityId = changeStatusActivity.activityId,
                    destinationId360 = changeStatusActivity.destinationId360
                )

            is ChangeStatusActivity.Pause ->
                changeStatusActivityUseCase(
                    activityId = changeStatusActivity.activityId,
                    activityStatusCatalog = ActivityStatusCatalog.Paused
                )

            is ChangeStatusActivity.Reassigning ->
                changeStatusActivityUseCase.reassignActivity(
                    activityId = changeStatusActivity.activityId,
                    destinationId360 = changeStatusActivity.destinationId360
                )

            is ChangeStatusActivity.Reopen ->
                changeStatusActivityUseCase.reopenActivity(
                    activityId = changeStatusActivity.activityId,
                    reason = changeStatusActivity.reason
                )

            is ChangeStatusActivity.Resume ->
                changeStatusActivityUseCase(
                    activityId = changeStatusActivity.activityId,
                    activityStatusCatalog = ActivityStatusCatalog.Resumed
                )

            is ChangeStatusActivity.Start ->
                changeStatusActivityUseCase(
                    activityId = changeStatusActivity.activityId,
                    activityStatusCatalog = ActivityStatusCatalog.Started
                )
        }

    /**
     * Approved and Progress need only the sub-activity id; Decline also forwards the reason given
     * by the caller.
     */
    override suspend fun changeStatusSubActivity(changeStatusSubActivity: ChangeStatusSubActivity): ChangeStatusSubActivityUseCase.Result =
        when (changeStatusSubActivity) {
            is ChangeStatusSubActivity.Approved ->
                changeStatusSubActivityUseCase.approved(changeStatusSubActivity.subActivityId)

            is ChangeStatusSubActivity.Decline ->
                changeStatusSubActivityUseCase.decline(
                    subActivityId = changeStatusSubActivity.subActivityId,
                    reason = changeStatusSubActivity.reason
                )

            is ChangeStatusSubActivity.Progress ->
                changeStatusSubActivityUseCase.progress(changeStatusSubActivity.subActivityId)

        }

    /**
     * localStatus is passed on as the use case's statusLocal filter, so the same sub-activity can
     * yield different lists depending on that flag.
     */
    override suspend fun getLocalEvidencesBySubActivityId(
        subActivityId: Long,
        localStatus: Boolean
    ): List<ActivityEvidenceLocalModel> =
        getSubActivityEvidencesLocalUseCase.getBySubActivityId(subActivityId = subActivityId, statusLocal = localStatus)

    /**
     * Unlike the suspend methods below, a null filterDate is passed through unchanged rather than
     * replaced with the current date, leaving its meaning to the use case.
     */
    override fun observerMyActivities(filterDate: Date?): Flow<List<CollaboratorActivityModel>> =
        getCollaboratorActivitiesUseCase.getMyActivities(filterDate)

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so collectors are not
     * re-notified when upstream re-emits the same list of statuses.
     */
    override fun observerActivitiesByFilter(activityFilter: ActivityFilter): Flow<List<ActivitiesStatus>> =
        getCollaboratorActivitiesUseCase.byFilter(activityFilter).distinctUntilChanged()

    /**
     * A null date becomes the current moment, so getActivitiesWithoutAssigning(null) queries for
     * today.
     */
    override suspend fun getActivitiesWithoutAssigning(date: Date?): Result<List<ActivityWithoutAssigningModel>> =
        getActivitiesWithoutAssigningUseCase(date ?: Date())

    override fun getMyWeekSchedule(): Flow<List<ScheduleModel>> =
        getWeekScheduleUseCase()

    /**
     * The request always targets the id360 stored in Datastore360 and always sets
     * overrideShiftForManualChanges to true; syncActivities is the path for other collaborators or
     * settings.
     */
    override suspend fun syncMyActivities(date: Date?): Result<Int> {
        // The date is sent as a year-month-day string together with the device's default time zone
        // id, so a null date means today as seen in the device's zone.
        val request = GetActivitiesFromCollaboratorByDateRequest(
            id360 = Datastore360.getId360(),
            date = (date ?: Date()).toYearMonthDayString(),
            timeZoneId = TimeZone.getDefault().id,
            overrideShiftForManualChanges = true
        )

        // The Int inside the Result comes straight from the sync use case.
        return syncCollaboratorActivitiesWithServerUseCase(request)
    }

    /**
     * Shares the use case with syncMyActivities but sends the caller's request unchanged, with no
     * default id360, date or time zone filled in.
     */
    override suspend fun syncActivities(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest): Result<Int> =
        syncCollaboratorActivitiesWithServerUseCase(getActivityFromCollaboratorRequest)

    /**
     * A null date falls back to the current moment at the time of the call.
     */
    override suspend fun getGenericKpisBoss(date: Date?): Result<KpiBossModel> =
        getGenericKpisBossUseCase(date ?: Date())

    /**
     * Same null-date fallback as getGenericKpisBoss: null means now.
     */
    override suspend fun getKpisCollaboratorActivities(date: Date?): Result<List<CollaboratorActivityKpiModel>> =
        getKpiCollaboratorsActivitiesUseCase(date ?: Date())

    /**
     * onWorkingDay may be null and is forwarded as is, so the use case decides what an absent
     * filter returns.
     */
    override fun observerCollaborators(onWorkingDay: Boolean?): Flow<List<CollaboratorModel>> =
        getCollaboratorsUseCase.observer(onWorkingDay)

    override fun observerCollaboratorById(id360: Long): Flow<CollaboratorModel?> =
        getCollaboratorsUseCase.observerById(id360)

    /**
     * syncWithServer is forwarded unchanged; whether a server fetch happens before the list is
     * returned is up to the use case.
     */
    override suspend fun getCollaborators(syncWithServer: Boolean): List<CollaboratorModel> =
        getCollaboratorsUseCase.getAll(syncWithServer)

    /**
     * Same syncWithServer forwarding as getCollaborators, but restricted through the use case's
     * getOnWorkingDay query.
     */
    override suspend fun getCollaboratorsOnWorkingDay(syncWithServer: Boolean): List<CollaboratorModel> =
        getCollaboratorsUseCase.getOnWorkingDay(syncWithServer)
}
