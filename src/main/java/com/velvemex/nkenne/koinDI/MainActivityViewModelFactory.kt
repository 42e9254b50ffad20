/*
 * Builds MainActivityViewModel for Koin from ten constructor arguments. Nine are resolved by type
 * with scope.get(), and the fourth is the Android Application from androidApplication().
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object MainActivityViewModelFactory : Function2<Scope, DefinitionParameters, MainActivityViewModel> {
    /**
     * Each scope.get() takes its type from its parameter position, so reordering the constructor's
     * parameters changes which definitions are looked up.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MainActivityViewModel = MainActivityViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.androidApplication(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
        )
}
