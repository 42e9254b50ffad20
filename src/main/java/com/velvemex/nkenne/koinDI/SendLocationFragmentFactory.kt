/*
 * Koin module providing SendLocationFragmentViewModel with only the application, which requires
 * the Android context to be given when Koin starts.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.sendLocation.SendLocationFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sendLocationFragmentModule = module {
    viewModel {
        SendLocationFragmentViewModel(androidApplication())
    }
}
