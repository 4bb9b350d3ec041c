/*
 * Question kinds with string codes; getByType returns the matching kind or null.
 */
package com.global.imac.monitoreo.domain.models.questions.bases

enum class TypeQuestion(val type: String) {
    OPEN("name");

    companion object {
        fun getByType(type: String ) = entries.firstOrNull {
            it.type == type
        }
    }
}
