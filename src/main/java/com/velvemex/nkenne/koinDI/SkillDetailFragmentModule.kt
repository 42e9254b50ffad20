package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.skillDetail.SkillDetailFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Callers must supply two Long parameters when resolving.
 */
val skillDetailFragmentModule:Module.() -> Unit = {
    viewModel<SkillDetailFragmentViewModel>(definition = SkillDetailFragmentViewModelFactory)
}
