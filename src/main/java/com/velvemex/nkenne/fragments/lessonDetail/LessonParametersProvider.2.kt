package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.Lesson

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Supplies the lesson to Koin as the definition's injection parameter.
 */
internal class LessonParametersProvider(private val lesson: Lesson) : () -> DefinitionParameters {
    override fun invoke() = parametersOf(lesson)
}
