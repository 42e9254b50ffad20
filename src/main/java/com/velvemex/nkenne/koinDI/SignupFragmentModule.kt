package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.signup.SignupFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers this ViewModel only when run inside a module block.
 */
val signupFragmentModule:Module.() -> Unit = {
    viewModel<SignupFragmentViewModel> (definition = SignupFragmentViewModelFactory)
}
