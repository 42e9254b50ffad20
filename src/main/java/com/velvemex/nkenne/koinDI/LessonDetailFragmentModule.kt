/*
 * Registers LessonDetailFragmentViewModel with Koin: the lessonDetailFragmentModule value builds a
 * Koin module and hands it to LessonDetailFragmentModule, which declares the view model using
 * LessonDetailViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.lessonDetail.LessonDetailFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("ClassName")
internal object LessonDetailFragmentModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module): Unit = module.run {
        viewModel<LessonDetailFragmentViewModel>(definition = LessonDetailViewModelFactory)
    }
}

/**
 * Load this Module at Koin start-up so the view model can be injected.
 */
val lessonDetailFragmentModule = module { LessonDetailFragmentModule(this) }
