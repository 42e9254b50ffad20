/*
 * Builds the lesson detail view model from a Lesson passed as definition parameter 0, plus the
 * application, web service, flash card and quick match collections and preference helper taken
 * from the scope.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.collection.QuickMatchCollection
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.fragments.lessonDetail.LessonDetailFragmentViewModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LessonDetailViewModelFactory :
    (Scope, DefinitionParameters) -> LessonDetailFragmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LessonDetailFragmentViewModel {
        val lesson = parameters.elementAt<com.velvemex.nkenne.data.Lesson>(0, Lesson::class)
        // Each scope.get call passes no qualifier and no parameters, so each of these types has to
        // be registered unqualified in a loaded module.
        return LessonDetailFragmentViewModel(scope.androidApplication(), lesson,
            scope.get(SharedWebService::class, null, null),
            scope.get(FlashCardCollection::class, null, null),
            scope.get(QuickMatchCollection::class, null, null),
            scope.get(SharedPreferenceHelper::class, null, null))
    }
}
