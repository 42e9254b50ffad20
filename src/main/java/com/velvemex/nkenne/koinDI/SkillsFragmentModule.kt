/*
 * Creates the Koin module that registers SkillsFragmentViewModel.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.skills.SkillsFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val skillsFragmentModule = module {
    // Requires one Long parameter at injection time.
    viewModel<SkillsFragmentViewModel>(definition = SkillsFragmentViewModelFactory)
}
