package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.skills.SkillsFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Callers must supply one Long parameter when resolving.
 */
val skillsFragmentModule:Module.() -> Unit = {
    viewModel<SkillsFragmentViewModel>(definition = SkillsFragmentViewModelFactory)
}
