/*
 * Drives a home screen's working-day controls through one WorkDayState flow that the UI observes.
 * The screen can load the user's name, query the current working-day status, and move the status
 * one step forward. The status query and the status change both set isLoading before their work
 * and clear it on every exit, and both send errors to showMessageDialog. Both also go through
 * changeWorkingDay, the only place that derives the animation and the active cards from a status.
 * A status change first needs a one-shot location fix, whose latitude and longitude are sent to
 * the manager as strings.
 */
package com.global.imac.monitoreo.core.viewmodels.home

import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class WorkingDayViewModel @Inject constructor(
) : BaseViewModel() {
    val workingDayManager = WorkingDayManager()
    private val locationManager = LibData360Provider.provideLocationManager()
    private val _state = MutableStateFlow(WorkDayState())
    val state = _state.asStateFlow()
    /**
     * Becomes true after a successful status query or after one of the ignored not-found errors,
     * and from then on getStatusWorkingDay does nothing. Any other error leaves it false, so a
     * later call tries again.
     */
    private var firstConsultWorkingDay = false

    private fun changeWorkingDay(workingDayStatus: WorkingDayStatus) {
        _state.update { currentState ->
            currentState.copy(workingDayStatus = workingDayStatus)
        }

        // This reads _state.value after the first update, so it sees the new status: Started and
        // Resumed map to the work animation, Paused to the hourglass, Finished to celebrate, and
        // any other status to null.
        val lottieRaw = when (_state.value.workingDayStatus) {
            WorkingDayStatus.Started, WorkingDayStatus.Resumed -> R.raw.work_lottie

            WorkingDayStatus.Paused -> R.raw.lottie_hourglass
            WorkingDayStatus.Finished -> R.raw.celebrate

            else -> null
        }

        // The existing card list is remapped, so its size never changes and an empty list stays
        // empty. With three cards, Started or Resumed gives active [true, false, false], Paused
        // gives [false, true, false], Finished makes all three active and Without makes none
        // active.
        val cardsStatus = when (workingDayStatus) {
            WorkingDayStatus.Started, WorkingDayStatus.Resumed -> _state.value.cardsStatus.mapIndexed { index, status ->
                status.copy(active = index == 0)
            }

            WorkingDayStatus.Paused -> {
                _state.value.cardsStatus.mapIndexed { index, status ->
                    status.copy(active = index == 1)
                }
            }

            WorkingDayStatus.Finished -> {
                _state.value.cardsStatus.map {
                    it.copy(active = true)
                }
            }

            WorkingDayStatus.Without -> {
                _state.value.cardsStatus.map {
                    it.copy(active = false)
                }
            }
        }

        // A null animation is stored as -1.
        _state.update { currentState ->
            currentState.copy(
                lottieResId = lottieRaw ?: -1,
                cardsStatus = cardsStatus
            )
        }
    }

    fun getUserName() {
        viewModelScope.launch {
            val getLocalDataInfoUseCase = LibData360Provider.provideGetDataLocalUserUseCase()

            val dataUser = getLocalDataInfoUseCase.invoke()

            when (dataUser) {
                is GetDataLocalUserUseCase.LocalDataUserResult.Success -> {
                    _state.update { workDayState ->
                        workDayState.copy(
                            nameUser = "${dataUser.profile360Model.name} ${dataUser.profile360Model.lastName}",
                            userData = dataUser.profile360Model
                        )
                    }
                }

                else -> {}
            }
        }
    }

    fun getStatusWorkingDay() {
        viewModelScope.launch {
            // The check runs inside the coroutine, so calls made before the first query finishes
            // each start their own request.
            if (firstConsultWorkingDay) return@launch
            _state.update { currentState ->
                currentState.copy(isLoading = true)
            }

            val result = workingDayManager.getStatus(true)

            when (result) {
                is Status.Error -> {
                    // These exact texts are treated as an empty outcome rather than a failure: no
                    // dialog is shown and the state keeps its current status.
                    val messagesIgnore = listOf(
                        "Se hizo la consulta pero no se encontró el estado de la jornada.",
                        "No se encontró jornada laboral"
                    )
                    if (result.message in messagesIgnore) {
                        firstConsultWorkingDay = true
                    } else {
                        showMessageDialog(result.message)
                    }
                }

                is Status.Success -> {
                    // The stored status is used rather than the response payload
                    val statusWorkingDay = Datastore360.getStatusWorkingDay()
                    changeWorkingDay(statusWorkingDay)
                    firstConsultWorkingDay = true
                }
            }

            _state.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }
    }

    fun changeWorkingDayToNextStatus() {
        _state.update { currentState ->
            currentState.copy(isLoading = true)
        }

        // Without goes to Started, Started to Paused, Paused to Resumed, and Resumed to Finished.
        // Finished falls into the else branch and yields Without.
        val newWorkingDay = when (_state.value.workingDayStatus) {
            WorkingDayStatus.Started -> WorkingDayStatus.Paused
            WorkingDayStatus.Resumed -> WorkingDayStatus.Finished
            WorkingDayStatus.Paused -> WorkingDayStatus.Resumed
            WorkingDayStatus.Without -> WorkingDayStatus.Started
            else -> WorkingDayStatus.Without
        }

        // A Without result, such as from Finished, makes no request and only clears the loading
        // flag.
        if (newWorkingDay == WorkingDayStatus.Without) {
            _state.update { currentState ->
                currentState.copy(isLoading = false)
            }
            return
        }

        viewModelScope.launch {
            val result = locationManager.getLocationOnce()

            // Any location result other than Success shows the GPS message and stops before the
            // status change is sent.
            if (result !is StatusLocation.Success) {
                showMessageDialog(R.string.working_day_gps_disable)

                _state.update { currentState ->
                    currentState.copy(isLoading = false)
                }
                return@launch
            }

            val response = workingDayManager.changeStatus(
                newWorkingDay,
                result.location?.latitude.toString(),
                result.location?.longitude.toString()
            )

            when (response) {
                is Status.Error -> {
                    showMessageDialog(response.message)
                }

                is Status.Success -> {
                    val statusWorkingDay = response.data

                    // A success without data shows the update error and leaves the status
                    // unchanged.
                    if (statusWorkingDay != null) {
                        changeWorkingDay(statusWorkingDay)
                    } else {
                        showMessageDialog(R.string.working_day_error_update)
                    }
                }
            }

            // This runs after both the error and the success branch; the location-failure exit
            // clears the flag on its own.
            _state.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }
    }

}
