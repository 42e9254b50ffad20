/*
 * Packs the captured lesson into Koin definition parameters, so an injected definition receives
 * that lesson when it is resolved.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.Lesson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class LessonParametersProvider(private val lesson: Lesson) : () -> DefinitionParameters {
    override operator fun invoke(): DefinitionParameters = parametersOf(lesson)
}
