/*
 * Builds the flash-card questionnaire view model from three caller-supplied parameters, plus the
 * application, flash card collection and shared preference helper resolved from the Koin scope.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.fragments.flashCardsQuestionnaire.FlashCardQuestionnaireFragmentViewModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlashCardQuestionnaireViewModelFactory :
    (Scope, DefinitionParameters) -> FlashCardQuestionnaireFragmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlashCardQuestionnaireFragmentViewModel {
        // Parameters are read by position, so callers must pass a Boolean mock flag, then a path
        // String, then a source Language, in that order.
        val isMock = parameters.elementAt<kotlin.Boolean>(0, kotlin.Boolean::class)
        val mockedPath: kotlin.String =
            parameters.elementAt(1, kotlin.String::class)
        val source =
            parameters.elementAt<com.velvemex.nkenne.data.Language>(2, Language::class)
        return FlashCardQuestionnaireFragmentViewModel(isMock,
            mockedPath,
            source,
            scope.androidApplication(),
            scope.get(FlashCardCollection::class, null, null),
            scope.get(SharedPreferenceHelper::class, null, null))
    }
}
