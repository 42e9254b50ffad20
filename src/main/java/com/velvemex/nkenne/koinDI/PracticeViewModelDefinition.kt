/*
 * Builds the practice view model from Koin-held dependencies only: the application, the shared web
 * service and the flash card collection.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.fragments.practice.PracticeFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PracticeViewModelDefinition : (Scope, DefinitionParameters) -> PracticeFragmentViewModel {
    /**
     * The creation parameters are never read, so any values a caller passes through parametersOf
     * have no effect here.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PracticeFragmentViewModel =
        PracticeFragmentViewModel(
            application = scope.androidApplication(),
            sharedWebService = scope.get(SharedWebService::class),
            flashCardCollection = scope.get(FlashCardCollection::class)
        )
}
