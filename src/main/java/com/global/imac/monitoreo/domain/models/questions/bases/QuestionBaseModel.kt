/*
 * Base for form questions: key, text and type are fixed, while answer and enable stay mutable, and
 * each subclass defines its own validity.
 */
package com.global.imac.monitoreo.domain.models.questions.bases

abstract class QuestionBaseModel<Answer>(
    val key:String,
    val question : String,
    val type : TypeQuestion,
    var answer : Answer? = null,
    val errorMessage : String = "Esta campo no puede estar vacío",
    val required : Boolean = true,
    var enable : Boolean = true
){
    abstract fun isValid() : Boolean
}
