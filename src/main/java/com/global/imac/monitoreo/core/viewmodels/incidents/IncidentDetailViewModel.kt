/*
 * Sends a rejection of an incident notification through the use case inside the view model's
 * coroutine scope, then routes the result: an error goes to the base class's message dialog, and
 * success runs the caller's callback.
 */
package com.global.imac.monitoreo.core.viewmodels.incidents

import androidx.lifecycle.viewModelScope
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IncidentDetailViewModel @Inject constructor(
    private val respondNotificationIncidentUseCase: RespondNotificationIncidentUseCase,
) : BaseViewModel() {
    val showDialogComment: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The success callback runs only on Success, so on Error the caller hears nothing back; the
     * work is cancelled with viewModelScope when the view model is cleared.
     */
    fun rejectIncident(notificationId: String, reason: String, success: () -> Unit) {
        viewModelScope.launch {
            val result = respondNotificationIncidentUseCase.rejectIncident(
                notificationId,
                reason
            )

            when (result) {
                is RespondNotificationIncidentUseCase.Result.Error -> {
                    showMessageDialog(result.error)
                }

                is RespondNotificationIncidentUseCase.Result.Success -> success()
            }
        }
    }
}
