/*
 * Creates LoginFragmentViewModel when Koin asks for it, resolving its only constructor argument by
 * type from the calling scope, so a matching definition must already be registered.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.login.LoginFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object LoginFragmentViewModelFactory : Function2<Scope, DefinitionParameters, LoginFragmentViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LoginFragmentViewModel = LoginFragmentViewModel(
       scope.get()
        )
}
