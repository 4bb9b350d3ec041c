/*
 * Holds the immutable state for the home working-day screen: a loading flag, the working-day
 * status, an optional user profile, a lottieResId, the user's name and a list of status cards.
 */
package com.global.imac.monitoreo.core.viewmodels.home

import androidx.compose.ui.graphics.Color
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.ui.screens.home.workingday.CardWorkStatus

/**
 * By default nothing is loading, the status is Without, there is no profile, lottieResId is -1 and
 * the name is empty. The default card list holds start, pause and finished cards, each with its
 * string, drawable, color and a false flag.
 */
data class WorkDayState(
    val isLoading: Boolean = false,
    val workingDayStatus: WorkingDayStatus = WorkingDayStatus.Without,
    val userData: Profile360Model? = null,
    val lottieResId: Int = -1,
    val nameUser: String = "",
    val cardsStatus: List<CardWorkStatus> = listOf(
        CardWorkStatus(
            R.string.working_day_start,
            R.drawable.start_work_day,
            Color(0xFF10B87A),
            false
        ),
        CardWorkStatus(
            R.string.working_day_pause,
            R.drawable.pause_work_day,
            Color(0xFFFFBF21),
            false
        ),
        CardWorkStatus(
            R.string.working_day_finished,
            R.drawable.finish_work_day,
            Color(0xFF9A61CC),
            false
        ),
    )
)
