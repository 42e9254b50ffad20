/*
 * Koin modules for the account-setup language and zip code screens; each view model's other
 * constructor argument is resolved from the graph by its type.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.accountSetup.languageSelection.AccountSetupLanguageSelectionFragmentViewModel
import com.velvemex.nkenne.fragments.accountSetup.zipcode.AccountSetupZipcodeFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountSetupSelectionFragmentModule = module {
    viewModel {
        AccountSetupLanguageSelectionFragmentViewModel(get())
    }
}

val accountSetupZipCodeFragmentModule = module {
    viewModel {
        // Takes the application context, not the Application, so nothing tied to a screen is held.
        AccountSetupZipcodeFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}
