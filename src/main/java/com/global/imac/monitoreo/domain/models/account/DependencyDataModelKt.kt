/*
 * Maps a network MonitoringCodeResponse or a stored DependencyEntity into DependencyDataModel, and
 * turns that model into a Compose ColorScheme. Both mappers treat active as true only for the
 * string "1". Both pass the background string to ColorUtils.hexToColor with Color.Black as the
 * default, and both attach the same two fixed open questions.
 */
package com.global.imac.monitoreo.domain.models.account

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity
import com.global.imac.monitoreo.data.repository.claro360.responses.MonitoringCodeResponse
import com.global.imac.monitoreo.domain.models.questions.OpenQuestionModel
import com.global.imac.monitoreo.extras.utils.ColorUtils
import com.global.imac.monitoreo.ui.theme.MonitoringColorScheme

/**
 * Each nullable response field falls back to an empty string or 0, so a missing id gives
 * dependencyId 0. An active value of "0", null or "true" all give false.
 */
fun MonitoringCodeResponse.toDependencyDataModel() : DependencyDataModel{
    return DependencyDataModel(
        area = area ?: "",
        state = state ?: "",
        active = active == "1",
        backgroundColor = ColorUtils.hexToColor(backgroundColor, Color.Black),
        logo360 = logo360 ?: "",
        dependency = dependency ?: "",
        workstation = workstation ?: "",
        areaType = areaType ?: 0,
        logo = logo ?: "",
        dependencyId = id?:0,
        sector = sector ?: "",
        userType = userType ?: 0,
        serviceType = serviceType ?: 0,
        aliasSector = aliasSector ?: "",
        missQuestions = listOf(
            OpenQuestionModel(
                "key_question_open1",
                "¿En donde trabajas?"
            ),
            OpenQuestionModel(
                "key_question_open2",
                "¿Te gusta tu chamba?"
            )
        )
    )
}
/**
 * Entity fields go straight into non-null parameters, so only logo360 needs an empty-string
 * fallback here. The entity id becomes dependencyId.
 */
fun DependencyEntity.toDependencyDataModel() : DependencyDataModel{
    return DependencyDataModel(
        area = area,
        state = state,
        active = active == "1",
        backgroundColor = ColorUtils.hexToColor(backgroundColor, Color.Black),
        logo360 = logo360 ?: "",
        dependency = dependency,
        workstation = workstation,
        areaType = areaType,
        logo = logo,
        dependencyId = id,
        sector = sector,
        userType = userType,
        serviceType = serviceType,
        aliasSector = aliasSector,
        missQuestions = listOf(
            OpenQuestionModel(
                "key_question_open1",
                "¿En donde trabajas?"
            ),
            OpenQuestionModel(
                "key_question_open2",
                "¿Te gusta tu chamba?"
            )
        )
    )
}

/**
 * Keeps every color of the dark scheme and replaces only background. A model built with the
 * Color.Black default therefore gets a black background.
 */
fun DependencyDataModel.toColorScheme(): ColorScheme {
    return MonitoringColorScheme.darkScheme.copy(
        background = backgroundColor,
    )
}
