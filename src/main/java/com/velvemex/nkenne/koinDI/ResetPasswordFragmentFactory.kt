/*
 * Koin module supplying ResetPasswordFragmentViewModel, with its one dependency resolved from the
 * Koin graph by type.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.resetPassword.ResetPasswordFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val resetPasswordFragmentModule = module {
    viewModel {
        ResetPasswordFragmentViewModel(get())
    }
}
