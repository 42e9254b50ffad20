/*
 * Registers the flash-card questionnaire view model with Koin: the module value runs
 * FlashCardQuestionnaireModule, which adds one unqualified definition built by
 * FlashCardQuestionnaireViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object FlashCardQuestionnaireModule : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit = module.run {
        viewModel(qualifier = null,
            definition = FlashCardQuestionnaireViewModelFactory)
    }
}

val flashCardQuestionnaireModule = module { FlashCardQuestionnaireModule(this) }
