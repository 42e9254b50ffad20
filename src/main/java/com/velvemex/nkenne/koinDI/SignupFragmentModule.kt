package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.signup.SignupFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers this ViewModel only once the module is loaded.
 */
val signupFragmentModule = module {
    viewModel<SignupFragmentViewModel> (definition = SignupFragmentViewModelFactory)
}
