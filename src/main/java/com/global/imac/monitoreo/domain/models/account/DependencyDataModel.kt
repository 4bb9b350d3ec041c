/*
 * Immutable domain model of a dependency account with non-null fields, a Compose Color for the
 * background, and an optional list of questions of any answer type.
 */
package com.global.imac.monitoreo.domain.models.account

import androidx.compose.ui.graphics.Color
import com.global.imac.monitoreo.domain.models.questions.bases.QuestionBaseModel

/**
 * missQuestions defaults to null, so callers may leave it out.
 */
data class DependencyDataModel(
    val area: String,
    val state: String,
    val active: Boolean,
    val backgroundColor: Color,
    val logo360: String,
    val dependency: String,
    val workstation: String,
    val areaType: Int,
    val logo: String,
    val dependencyId: Int,
    val sector: String,
    val userType: Int,
    val serviceType: Int,
    val aliasSector: String,
    val missQuestions: List<QuestionBaseModel<*>>? = null
)
