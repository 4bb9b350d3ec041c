package com.global.imac.libdata360.domain.managers.retail

import android.net.Uri
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.usecases.work.poc.ActivitiesStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The retail POC operations offered to callers (LibData360Provider.providePocManager): activities
 * of the collaborators, their status, evidences, KPIs, schedule and collaborators. A null date
 * means today.
 */
interface PocManagerInterface {
    suspend fun addNewActivityEvidence(subActivityId: Long, comment: String, uriLocalFile: Uri): AddSubActivityEvidenceLocalUseCase.Result
    suspend fun editEvidence(localId: Long, comment: String, uriLocalFile: Uri): AddSubActivityEvidenceLocalUseCase.Result
    suspend fun changeStatusActivity(changeStatusActivity: ChangeStatusActivity): ChangeStatusActivityUseCase.Result
    suspend fun changeStatusSubActivity(changeStatusSubActivity: ChangeStatusSubActivity): ChangeStatusSubActivityUseCase.Result
    suspend fun getLocalEvidencesBySubActivityId(subActivityId: Long, localStatus: Boolean): List<ActivityEvidenceLocalModel>
    fun observerMyActivities(filterDate: Date?): Flow<List<CollaboratorActivityModel>>
    fun observerActivitiesByFilter(activityFilter: ActivityFilter): Flow<List<ActivitiesStatus>>
    suspend fun getActivitiesWithoutAssigning(date: Date?): Result<List<ActivityWithoutAssigningModel>>
    fun getMyWeekSchedule(): Flow<List<ScheduleModel>>
    suspend fun syncMyActivities(date: Date?): Result<Int>
    suspend fun syncActivities(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest): Result<Int>
    suspend fun getGenericKpisBoss(date: Date?): Result<KpiBossModel>
    suspend fun getKpisCollaboratorActivities(date: Date?): Result<List<CollaboratorActivityKpiModel>>
    fun observerCollaborators(onWorkingDay: Boolean?): Flow<List<CollaboratorModel>>
    fun observerCollaboratorById(id360: Long): Flow<CollaboratorModel?>
    suspend fun getCollaborators(syncWithServer: Boolean): List<CollaboratorModel>
    suspend fun getCollaboratorsOnWorkingDay(syncWithServer: Boolean): List<CollaboratorModel>
}
