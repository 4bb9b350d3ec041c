/*
 * Free-text question model: a String-answered question whose type is always OPEN.
 */
package com.global.imac.monitoreo.domain.models.questions

import com.global.imac.monitoreo.domain.models.questions.bases.QuestionBaseModel
import com.global.imac.monitoreo.domain.models.questions.bases.TypeQuestion

class OpenQuestionModel(
    key:String,
    question: String,
) : QuestionBaseModel<String>(
    key = key,
    question = question,
    type = TypeQuestion.OPEN,
) {
    /**
     * Null, empty or whitespace-only answers make the question invalid, so "  " fails.
     */
    override fun isValid(): Boolean = !answer.isNullOrBlank()
}
