/*
 * Builds MainFragmentViewModel for Koin from five constructor arguments: four resolved by type
 * from the calling scope and, in fourth position, the Android Application from
 * androidApplication().
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object MainFragmentViewModelFactory : Function2<Scope, DefinitionParameters, MainFragmentViewModel> {
    /**
     * Every type requested here must have a definition in a loaded module.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MainFragmentViewModel = MainFragmentViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.androidApplication(),
        scope.get()
        )
}
