/*
 * Registers the profile-editing view model with Koin from two graph dependencies and the
 * application, with no caller parameters.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.editProfile.EditProfileFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val editProfileFragmentModule = module {
    viewModel {
        EditProfileFragmentViewModel(
            get()
            , get()
            , androidApplication()
        )
    }
}
