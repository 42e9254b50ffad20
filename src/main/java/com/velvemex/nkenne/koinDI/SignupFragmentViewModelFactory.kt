/*
 * Builds SignupFragmentViewModel, resolving both constructor arguments by type from the Koin scope
 * and reading no definition parameters.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.signup.SignupFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SignupFragmentViewModelFactory:Scope.(DefinitionParameters) -> SignupFragmentViewModel = {
    SignupFragmentViewModel(get(), get())
}
