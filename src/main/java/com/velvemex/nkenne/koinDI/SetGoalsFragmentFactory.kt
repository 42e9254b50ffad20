/*
 * Koin module providing SetGoalsViewModel from the application and two dependencies that Koin
 * resolves by constructor parameter type.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.personalGoals.SetGoalsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val setGoalsFragmentModule = module {
    viewModel {
        SetGoalsViewModel(androidApplication(), get(), get())
    }
}
