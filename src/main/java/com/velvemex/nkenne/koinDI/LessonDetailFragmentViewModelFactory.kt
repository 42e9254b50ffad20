/*
 * Builds LessonDetailFragmentViewModel for Koin by calling its no-argument constructor; the scope
 * and any passed parameters are ignored, so nothing needs to be registered first.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.lessonDetail.LessonDetailFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object LessonDetailFragmentViewModelFactory : Function2<Scope, DefinitionParameters, LessonDetailFragmentViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LessonDetailFragmentViewModel = LessonDetailFragmentViewModel(
        )
}
