/*
 * Creates the Koin module for SkillDetailFragmentViewModel.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.skillDetail.SkillDetailFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val skillDetailFragmentModule = module {
    // Injection must supply two Long ids, which the factory takes in order.
    viewModel<SkillDetailFragmentViewModel>(definition = SkillDetailFragmentViewModelFactory)
}
